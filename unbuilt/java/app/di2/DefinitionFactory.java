/*
 * Builds objects on demand for a dependency scope and draws one icon, choosing the branch by the
 * index fixed at construction. For indices 0 to 23, invoke casts its first argument to Scope, asks
 * it for each dependency by class through scope.b, and passes the results into a new repository,
 * view model, HTTP client, database or backend service; a few branches also read a Context, a
 * string resource, or a typed parameter from the second argument. Index 24 instead treats the
 * arguments as a Composer and an int, loads ic_zapp_tv as a parsed vector or as a bitmap, caches
 * both, and draws it with a tint. Every other index delegates to the f1_2 passed as the second
 * argument. Any throwable, checked ones included, leaves invoke unchanged through sneakyThrow.
 */
package app.di2;

import a3.Density;

import app.flow.ComplexColorCompat;

import ae.ImageLoader;

import ai.e_2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.util.Xml;

import core.ResourceResolutionException;
import core.Unit;

import bh.LoggingInterceptor;

import cd.EpgLocalSource;
import cd.EpgRepository;
import cd.EpgSource;

import app.injection.DefinitionParameters;

import de.dalrivan.code.zapp.R;
import de.dalrivan.code.zapp.persistence.Database;

import pagecache.DefinitionParameterException;

import jobs.ChannelRepository;
import jobs.DatabaseHolder;
import jobs.ProgramRepository;

import app.animation.e1_2;
import app.animation.l0_2;

import g5.i1_2;

import gj.Scope;

import hj.KClassExtKt;

import id.EpgMerger;

import ig.CoroutineScope;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import sellelio.SellelioListModel;

import k2.ImageVectorCache;
import k2.ResourceIdCache;

import ld.NoopInterceptor;

import lg.h1_2;

import m1.Size;

import n1.AndroidImageBitmap;
import n1.ShaderBrush;
import n1.SolidColor;
import n1.w_2;

import work.coroutine.z_2;

import ob.PathParser;

import od.AuthRepository;
import od.DatabaseViewModel;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import pd.ChannelDao;
import pd.ChannelSettings;
import pd.ChannelSyncer;

import q3.TypedArrayUtils;

import qd.ProgramUpdater;

import qe.PlaybackHelper;

import qf.Function2;

import rc.ZappBackend;

import rf.Intrinsics;
import rf.Reflection;

import s0.Composer;
import s0.l_2;

import s1.BitmapPainter;
import s1.Painter;

import t1.GroupComponent;
import t1.ImageVector;
import t1.VectorComponent;
import t1.VectorGroup;
import t1.VectorPainter;
import t1.VectorPath;
import t1.f0_2;

import tc.ErrorState;

import te.PreferencesFactory;

import u.MutableIntObjectMap;

import u1.AndroidVectorParser;
import u1.AndroidVectorResources;

import app.livestream.cache.ShowCache;

import app.viewmodel.FlowViewModel;

import wd.NetworkMonitor;

import wg.OkHttpClient;

import z.f1_2;

public final class DefinitionFactory implements Function2 {
    // Selects which definition or composable body this instance runs.
    public final int index;

    /**
     * One instance serves one branch only, since index is final and read on every call; values
     * outside 0 to 24, negative ones included, fall through to the default branch.
     */
    public DefinitionFactory(int index) {
        this.index = index;
    }

    /**
     * Both arguments are typed Object and cast per branch, so a caller must pass what the chosen
     * index expects: a Scope for most, DefinitionParameters as well for 3 and 19, a Composer and
     * an Integer for 24, an f1_2 as second argument for the default; a mismatch fails with
     * ClassCastException at the cast.
     */
    @Override // qf.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The try wraps every branch so that checked exceptions thrown by the XML parser in branch
        // 24 can leave a method that declares none.
        try {
            switch (this.index) {
                case 0:
                    Scope scope = (Scope) obj;
                    // Each dependency is requested through scope.b with two null arguments and the
                    // wanted class; this code does not control whether the returned instance is
                    // shared or new.
                    return new AuthRepository((DatabaseHolder) scope.b(null, null, Reflection.a(DatabaseHolder.class)));
                case 1:
                    Scope scope2 = (Scope) obj;
                    return new DatabaseViewModel((DatabaseHolder) scope2.b(null, null, Reflection.a(DatabaseHolder.class)));
                case 2:
                    Scope scope3 = (Scope) obj;
                    ShowCache showCache = (ShowCache) scope3.b(null, null, Reflection.a(ShowCache.class));
                    // e_2.h(scope) yields the Context used to read the error text, so the message
                    // string is fixed when the view model is built.
                    String errorLoadingShowInformation = e_2.h(scope3).getString(R.string.activity_channel_detail_info_error);
                    // The trailing arguments null, null and 30 are passed through unchanged; case
                    // 23 repeats this branch exactly.
                    return new FlowViewModel(showCache, new ErrorState(errorLoadingShowInformation, null, null, 30));
                case 3:
                    Scope scope4 = (Scope) obj;
                    DefinitionParameters parameters = (DefinitionParameters) obj2;
                    SellelioService sellelioService = (SellelioService) scope4.b(null, null, Reflection.a(SellelioService.class));
                    // parameters.b returns Object and may give null, which the check below
                    // handles; case 19 reads its parameter with parameters.a and has no such
                    // check.
                    Object parameterValue = parameters.b(Reflection.a(h1_2.class));
                    // A missing parameter fails fast with the type name in the message, instead of
                    // passing null to SellelioListModel.
                    if (parameterValue != null) {
                        return new SellelioListModel(sellelioService, (h1_2) parameterValue);
                    }
                    // KClassExtKt.a renders the class for the message, so the text names h1_2
                    // between single quotes.
                    throw new DefinitionParameterException("No value found for type '" + KClassExtKt.a(Reflection.a(h1_2.class)) + '\'');
                case 4:
                    // Takes no dependencies and ignores both arguments, so every call returns a
                    // new NoopInterceptor.
                    return new NoopInterceptor();
                case 5:
                    // Each call makes a fresh builder and client; the logging interceptor is
                    // appended to the builder's list c before OkHttpClient is constructed from
                    // that builder.
                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                    LoggingInterceptor interceptor = new LoggingInterceptor();
                    clientBuilder.c.add(interceptor);
                    return new OkHttpClient(clientBuilder);
                case 6:
                    Scope scope7 = (Scope) obj;
                    DatabaseHolder databaseHolder = (DatabaseHolder) scope7.b(null, null, Reflection.a(DatabaseHolder.class));
                    EpgSource epgSource = (EpgSource) scope7.b(null, null, Reflection.a(EpgSource.class));
                    // Both dependencies come from the scope by class, so whichever definition the
                    // scope binds to EpgSource is the one used here.
                    return new EpgMerger(databaseHolder, epgSource);
                case 7:
                    Scope scope8 = (Scope) obj;
                    ProgramRepository programRepository = (ProgramRepository) scope8.b(null, null, Reflection.a(ProgramRepository.class));
                    DatabaseHolder databaseHolder2 = (DatabaseHolder) scope8.b(null, null, Reflection.a(DatabaseHolder.class));
                    NetworkMonitor networkMonitor = (NetworkMonitor) scope8.b(null, null, Reflection.a(NetworkMonitor.class));
                    // The fourth dependency is resolved inline; all four are requested in the
                    // order written, so a failing lookup stops before later ones are requested.
                    return new ProgramUpdater(programRepository, databaseHolder2, networkMonitor, (SellelioService) scope8.b(null, null, Reflection.a(SellelioService.class)));
                case 8:
                    Scope scope9 = (Scope) obj;
                    // PreferencesFactory.create receives the scope's Context and its result is
                    // returned as is, without a cast.
                    return PreferencesFactory.create(e_2.h(scope9));
                case 9:
                    Scope scope10 = (Scope) obj;
                    // The Context comes from e_2.h rather than scope.b, while the coroutine scope
                    // and the backend are looked up by class.
                    Context contextOf = e_2.h(scope10);
                    CoroutineScope coroutineScope = (CoroutineScope) scope10.b(null, null, Reflection.a(CoroutineScope.class));
                    ZappBackend zappBackend = (ZappBackend) scope10.b(null, null, Reflection.a(ZappBackend.class));
                    return new ChannelRepository(contextOf, coroutineScope, zappBackend);
                case 10:
                    Scope scope11 = (Scope) obj;
                    // p9.u_2.o takes the Context, the Database class and the file name "zapp.db",
                    // so every Database built here names the same file.
                    g8.s_2 databaseBuilder = p9.u_2.o(e_2.h(scope11), Database.class, "zapp.db");
                    // The three migrations are registered on the builder before b() builds the
                    // database, in the order given.
                    databaseBuilder.a(Database.FIRST_MIGRATION, Database.SECOND_MIGRATION, Database.THIRD_MIGRATION);
                    return (Database) databaseBuilder.b();
                case 11:
                    Scope scope12 = (Scope) obj;
                    // DatabaseHolder wraps the Database the scope provides; case 12 hands that
                    // Database to ProgramRepository directly, without the holder.
                    return new DatabaseHolder((Database) scope12.b(null, null, Reflection.a(Database.class)));
                case 12:
                    Scope scope13 = (Scope) obj;
                    return new ProgramRepository((Database) scope13.b(null, null, Reflection.a(Database.class)));
                case 13:
                    Scope scope14 = (Scope) obj;
                    return new ChannelDao((DatabaseHolder) scope14.b(null, null, Reflection.a(DatabaseHolder.class)));
                case 14:
                    Scope scope15 = (Scope) obj;
                    Context contextOf2 = e_2.h(scope15);
                    CoroutineScope coroutineScope2 = (CoroutineScope) scope15.b(null, null, Reflection.a(CoroutineScope.class));
                    DatabaseHolder databaseHolder3 = (DatabaseHolder) scope15.b(null, null, Reflection.a(DatabaseHolder.class));
                    NetworkMonitor networkMonitor2 = (NetworkMonitor) scope15.b(null, null, Reflection.a(NetworkMonitor.class));
                    // EpgRepository takes five dependencies; EpgLocalSource, the last one
                    // resolved, itself needs a Context and a NetworkMonitor from the scope, as
                    // case 18 shows.
                    return new EpgRepository(contextOf2, coroutineScope2, databaseHolder3, networkMonitor2, (EpgLocalSource) scope15.b(null, null, Reflection.a(EpgLocalSource.class)));
                case 15:
                    Scope scope16 = (Scope) obj;
                    Context contextOf3 = e_2.h(scope16);
                    OkHttpClient httpClient = (OkHttpClient) scope16.b(null, null, Reflection.a(OkHttpClient.class));
                    // The builder is set up in three steps before l() builds it: the base URL from
                    // the zapp_backend_url string resource, the scope's OkHttpClient in field o,
                    // and a factory built from a fresh ub.e_2 appended to list q.
                    // j(ZappBackend.class) then creates the returned service object.
                    rh.c_2 retrofitBuilder = new rh.c_2(15);
                    retrofitBuilder.h(contextOf3.getString(R.string.zapp_backend_url));
                    retrofitBuilder.o = httpClient;
                    ub.e_2 jsonOptions = new ub.e_2();
                    nj.a_2 jsonConverterFactory = new nj.a_2(jsonOptions);
                    ((ArrayList) retrofitBuilder.q).add(jsonConverterFactory);
                    return (ZappBackend) retrofitBuilder.l().j(ZappBackend.class);
                case 16:
                    Scope scope17 = (Scope) obj;
                    Context contextOf4 = e_2.h(scope17);
                    OkHttpClient httpClient2 = (OkHttpClient) scope17.b(null, null, Reflection.a(OkHttpClient.class));
                    // Same construction as case 15, except that the base URL is read from
                    // sellelio_backend_url and the result is created for SellelioService; both
                    // branches request their OkHttpClient from the scope.
                    rh.c_2 retrofitBuilder2 = new rh.c_2(15);
                    retrofitBuilder2.h(contextOf4.getString(R.string.sellelio_backend_url));
                    retrofitBuilder2.o = httpClient2;
                    ub.e_2 jsonOptions2 = new ub.e_2();
                    nj.a_2 jsonConverterFactory2 = new nj.a_2(jsonOptions2);
                    ((ArrayList) retrofitBuilder2.q).add(jsonConverterFactory2);
                    return (SellelioService) retrofitBuilder2.l().j(SellelioService.class);
                case 17:
                    Scope scope18 = (Scope) obj;
                    return new ShowCache((ZappBackend) scope18.b(null, null, Reflection.a(ZappBackend.class)));
                case 18:
                    Scope scope19 = (Scope) obj;
                    // Context is resolved here with scope.b by class, unlike the e_2.h(scope)
                    // calls in other branches.
                    return new EpgLocalSource((Context) scope19.b(null, null, Reflection.a(Context.class)), (NetworkMonitor) scope19.b(null, null, Reflection.a(NetworkMonitor.class)));
                case 19:
                    Scope scope20 = (Scope) obj;
                    DefinitionParameters parameters2 = (DefinitionParameters) obj2;
                    // The c8.u_2 value comes from the parameters passed with the request rather
                    // than from the scope, so a caller must supply it.
                    c8.u_2 parameterValue2 = (c8.u_2) parameters2.a(Reflection.a(c8.u_2.class));
                    NetworkMonitor networkMonitor3 = (NetworkMonitor) scope20.b(null, null, Reflection.a(NetworkMonitor.class));
                    DatabaseHolder databaseHolder4 = (DatabaseHolder) scope20.b(null, null, Reflection.a(DatabaseHolder.class));
                    return new PlaybackHelper(parameterValue2, networkMonitor3, databaseHolder4);
                case 20:
                    Scope scope21 = (Scope) obj;
                    // NetworkMonitor needs only the Context.
                    return new NetworkMonitor(e_2.h(scope21));
                case 21:
                    Scope scope22 = (Scope) obj;
                    Context contextOf5 = e_2.h(scope22);
                    CoroutineScope coroutineScope3 = (CoroutineScope) scope22.b(null, null, Reflection.a(CoroutineScope.class));
                    OkHttpClient httpClient3 = (OkHttpClient) scope22.b(null, null, Reflection.a(OkHttpClient.class));
                    // ChannelSettings is the only dependency of this branch not requested by any
                    // other branch.
                    return new ChannelSyncer(contextOf5, coroutineScope3, httpClient3, (ChannelSettings) scope22.b(null, null, Reflection.a(ChannelSettings.class)));
                case 22:
                    Scope scope23 = (Scope) obj;
                    // ImageLoader receives only the Context from e_2.h.
                    return new ImageLoader(e_2.h(scope23));
                case 23:
                    Scope scope24 = (Scope) obj;
                    // Identical to case 2: the same cache lookup and the same error message.
                    ShowCache showCache2 = (ShowCache) scope24.b(null, null, Reflection.a(ShowCache.class));
                    String errorLoadingShowInformation2 = e_2.h(scope24).getString(R.string.activity_channel_detail_info_error);
                    return new FlowViewModel(showCache2, new ErrorState(errorLoadingShowInformation2, null, null, 30));
                case 24:
                    // Draws the TV icon, loading it either as a vector drawable or as a bitmap.
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // composer.O receives the low bit of intValue and whether its two low bits
                    // differ from 2; when it returns false the body is skipped through
                    // composer.R() and nothing is drawn. Example: intValue 2 gives O(0, false).
                    if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                        Context context = (Context) composer.j(l0_2.b);
                        Resources resources = (Resources) composer.j(l0_2.c);
                        ResourceIdCache resourceIdCache = (ResourceIdCache) composer.j(l0_2.e);
                        TypedValue typedValue;
                        // The lookup and the insertion below run under one lock on the shared
                        // ResourceIdCache, so threads locking the same cache see them as one step.
                        synchronized (resourceIdCache) {
                            // A hit returns the TypedValue resolved earlier for ic_zapp_tv and
                            // skips another Resources.getValue call.
                            typedValue = (TypedValue) resourceIdCache.a.b(R.drawable.ic_zapp_tv);
                            if (typedValue == null) {
                                typedValue = new TypedValue();
                                // resolveRefs true follows references, so typedValue.string holds
                                // the final resource file name that picks the vector or the bitmap
                                // route below.
                                resources.getValue(R.drawable.ic_zapp_tv, typedValue, true);
                                MutableIntObjectMap idMap = resourceIdCache.a;
                                // idMap.d returns the slot for the key; the key goes into array b
                                // and the value into array c at that same slot, so both arrays are
                                // written together.
                                int slot = idMap.d(R.drawable.ic_zapp_tv);
                                Object[] values = idMap.c;
                                Object previous = values[slot];
                                idMap.b[slot] = R.drawable.ic_zapp_tv;
                                values[slot] = typedValue;
                            }
                        }
                        CharSequence charSequence = typedValue.string;
                        Painter painter;
                        // Only a value whose string passes the ".xml" check takes the vector
                        // route; a null string or any other file goes to the bitmap branch.
                        if (charSequence != null && ag.j_2.R(charSequence, ".xml")) {
                            // Each branch opens its own group with a fixed key and ends it with
                            // composer.p(false).
                            composer.W(-1771798434);
                            Resources.Theme theme = context.getTheme();
                            int changingConfigurations = typedValue.changingConfigurations;
                            ImageVectorCache imageVectorCache = (ImageVectorCache) composer.j(l0_2.d);
                            // The cache key is built from the theme alone; the resource id plays
                            // no part in it here.
                            k2.b_2 cacheKey = new k2.b_2(theme);
                            // Entries are held through WeakReference, so a cleared reference
                            // yields null and sends control into the parse below just as a missing
                            // entry does.
                            Reference reference = (WeakReference) imageVectorCache.a.get(cacheKey);
                            k2.a_2 entry;
                            if (reference != null) {
                                entry = (k2.a_2) reference.get();
                            } else {
                                entry = null;
                            }
                            if (entry == null) {
                                XmlResourceParser xmlParser = resources.getXml(R.drawable.ic_zapp_tv);
                                // Skips events until the first START_TAG (2) or END_DOCUMENT (1);
                                // reaching the end first means the file has no element, and the
                                // exception below is thrown.
                                int next = xmlParser.next();
                                while (next != 2 && next != 1) {
                                    next = xmlParser.next();
                                }
                                if (next != 2) {
                                    throw new XmlPullParserException("No start tag found");
                                }
                                // Only a root element named vector is parsed; any other root calls
                                // i1_2.j with the message and makes invoke return null instead of
                                // Unit.INSTANCE.
                                if (!Intrinsics.a(xmlParser.getName(), "vector")) {
                                    i1_2.j("Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG, WEBP");
                                    return null;
                                }
                                AttributeSet attributeSet = Xml.asAttributeSet(xmlParser);
                                AndroidVectorParser vectorParser = new AndroidVectorParser(xmlParser);
                                // Root attributes come from a TypedArray that TypedArrayUtils.h
                                // styles with the theme and AndroidVectorResources.a; each
                                // vectorParser.b call passes that array's changing-configuration
                                // flags, and the parser's field b is later combined into
                                // configFlags.
                                TypedArray vectorAttributes = TypedArrayUtils.h(resources, theme, attributeSet, AndroidVectorResources.a);
                                vectorParser.b(vectorAttributes.getChangingConfigurations());
                                // autoMirrored is read from index 5 only when TypedArrayUtils.e
                                // reports the attribute on the parser; otherwise it is false.
                                boolean autoMirror = TypedArrayUtils.e(xmlParser, "autoMirrored") && vectorAttributes.getBoolean(5, false);
                                vectorParser.b(vectorAttributes.getChangingConfigurations());
                                // Both viewport values default to 0 when absent, which the two
                                // checks below reject.
                                float viewportWidth = vectorParser.a(vectorAttributes, "viewportWidth", 7, 0.0f);
                                float viewportHeight = vectorParser.a(vectorAttributes, "viewportHeight", 8, 0.0f);
                                if (viewportWidth <= 0.0f) {
                                    // XmlPullParserException is a checked exception; it escapes
                                    // invoke through sneakyThrow.
                                    throw new XmlPullParserException(vectorAttributes.getPositionDescription() + "<VectorGraphic> tag requires viewportWidth > 0");
                                }
                                if (viewportHeight <= 0.0f) {
                                    throw new XmlPullParserException(vectorAttributes.getPositionDescription() + "<VectorGraphic> tag requires viewportHeight > 0");
                                }
                                // getDimension returns pixels, and 0 when width or height is
                                // absent.
                                float width = vectorAttributes.getDimension(3, 0.0f);
                                vectorParser.b(vectorAttributes.getChangingConfigurations());
                                float height = vectorAttributes.getDimension(2, 0.0f);
                                vectorParser.b(vectorAttributes.getChangingConfigurations());
                                // The tint starts at n1.r_2.f and changes only when a colour list
                                // is resolved below.
                                long tintColor = n1.r_2.f;
                                if (vectorAttributes.hasValue(1)) {
                                    TypedValue tintValue = new TypedValue();
                                    vectorAttributes.getValue(1, tintValue);
                                    // TYPE_ATTRIBUTE means the tint is an attribute reference the
                                    // theme did not resolve. It leaves the default tint in place
                                    // instead of reading a colour list.
                                    if (tintValue.type == TypedValue.TYPE_ATTRIBUTE) {
                                        tintColor = n1.r_2.f;
                                    } else {
                                        ColorStateList tintList = TypedArrayUtils.c(vectorAttributes, xmlParser, theme);
                                        vectorParser.b(vectorAttributes.getChangingConfigurations());
                                        if (tintList != null) {
                                            // Only the list's default colour is kept, so colours
                                            // for other states are dropped.
                                            tintColor = w_2.b(tintList.getDefaultColor());
                                        }
                                    }
                                }
                                // The tint mode is read from index 6, with -1 when absent.
                                int tintMode = vectorAttributes.getInt(6, -1);
                                vectorParser.b(vectorAttributes.getChangingConfigurations());
                                int blendMode;
                                // Maps tint mode to blend mode: 3, 5 and 9 keep their value, 14
                                // becomes 13, 15 becomes 14, 16 becomes 12, and -1 or any other
                                // value becomes 5. Example: tintMode 15 gives blendMode 14.
                                if (tintMode == -1) {
                                    blendMode = 5;
                                } else if (tintMode == 3) {
                                    blendMode = 3;
                                } else if (tintMode == 5) {
                                    blendMode = 5;
                                } else if (tintMode == 9) {
                                    blendMode = 9;
                                } else if (tintMode == 14) {
                                    blendMode = 13;
                                } else if (tintMode == 15) {
                                    blendMode = 14;
                                } else if (tintMode == 16) {
                                    blendMode = 12;
                                } else {
                                    blendMode = 5;
                                }
                                // Divides the pixel size by the display density; example: 72 px at
                                // density 3.0 gives 24.
                                float defaultWidth = width / resources.getDisplayMetrics().density;
                                float defaultHeight = height / resources.getDisplayMetrics().density;
                                // The array must not be read after recycle, so all root attributes
                                // are taken above.
                                vectorAttributes.recycle();
                                // nodes works as a stack of group builders with rootGroup at the
                                // bottom; group and clip-path start tags push, and a group end tag
                                // pops into the parent's child list.
                                ArrayList nodes = new ArrayList<>();
                                t1.d_2 rootGroup = new t1.d_2(null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, 1023);
                                nodes.add(rootGroup);
                                // Counts clip-path builders pushed since the last group end tag;
                                // that end tag pops this many plus one.
                                int openClipPaths = 0;
                                // Runs until END_DOCUMENT, or until an END_TAG is seen at a depth
                                // below 1.
                                while (xmlParser.getEventType() != 1 && (xmlParser.getDepth() >= 1 || xmlParser.getEventType() != 3)) {
                                    // pathNodes starts each pass as cf.u_2.n and is replaced only
                                    // when a path or clip-path supplies data, so a group builder
                                    // always receives cf.u_2.n.
                                    List pathNodes = cf.u_2.n;
                                    XmlPullParser parser = vectorParser.a;
                                    PathParser pathParser = vectorParser.c;
                                    int eventType = parser.getEventType();
                                    // Only start tags and the end tag of a group do work; text and
                                    // other end tags just advance the parser at the bottom of the
                                    // loop.
                                    if (eventType != 2) {
                                        if (eventType == 3 && "group".equals(parser.getName())) {
                                            // Closing a group also closes the clip paths opened inside it.
                                            int groupsToClose = openClipPaths + 1;
                                            // Example: a group with two clip-path children leaves
                                            // group, clip, clip on the stack; three pops put the
                                            // second clip inside the first, the first inside the
                                            // group, and the group inside its parent, each as a
                                            // VectorGroup added to the children list j.
                                            for (int closedCount = 0; closedCount < groupsToClose; closedCount++) {
                                                t1.d_2 closedGroup = (t1.d_2) nodes.remove(nodes.size() - 1);
                                                ArrayList children = ((t1.d_2) z_2.g(1, nodes)).j;
                                                children.add(new VectorGroup(closedGroup.a, closedGroup.b, closedGroup.c, closedGroup.d, closedGroup.e, closedGroup.f, closedGroup.g, closedGroup.h, closedGroup.i, closedGroup.j));
                                            }
                                            // Reset so the next group starts counting from zero.
                                            openClipPaths = 0;
                                        }
                                    } else {
                                        String name = parser.getName();
                                        if (name != null) {
                                            // Dispatches on name.hashCode with equals confirming
                                            // each match; tags other than group, path and
                                            // clip-path are ignored.
                                            int hashCode = name.hashCode();
                                            if (hashCode != -1649314686) {
                                                if (hashCode != 3433509) {
                                                    if (hashCode == 98629247 && name.equals("group")) {
                                                        // Group attributes come from
                                                        // AndroidVectorResources.b; rotation, scale and
                                                        // translate go through vectorParser.a with their
                                                        // defaults, the pivots are read directly with 0 as
                                                        // default.
                                                        TypedArray groupAttributes = TypedArrayUtils.h(resources, theme, attributeSet, AndroidVectorResources.b);
                                                        vectorParser.b(groupAttributes.getChangingConfigurations());
                                                        float rotation = vectorParser.a(groupAttributes, "rotation", 5, 0.0f);
                                                        float pivotX = groupAttributes.getFloat(1, 0.0f);
                                                        vectorParser.b(groupAttributes.getChangingConfigurations());
                                                        float pivotY = groupAttributes.getFloat(2, 0.0f);
                                                        vectorParser.b(groupAttributes.getChangingConfigurations());
                                                        float scaleX = vectorParser.a(groupAttributes, "scaleX", 3, 1.0f);
                                                        float scaleY = vectorParser.a(groupAttributes, "scaleY", 4, 1.0f);
                                                        float translateX = vectorParser.a(groupAttributes, "translateX", 6, 0.0f);
                                                        float translateY = vectorParser.a(groupAttributes, "translateY", 7, 0.0f);
                                                        String groupName = groupAttributes.getString(0);
                                                        vectorParser.b(groupAttributes.getChangingConfigurations());
                                                        // A missing name becomes the empty string, as for
                                                        // paths and clip paths below.
                                                        if (groupName == null) {
                                                            groupName = "";
                                                        }
                                                        groupAttributes.recycle();
                                                        int groupDefault = f0_2.a;
                                                        // The group is pushed, not added to a parent yet; it
                                                        // joins its parent's children only when its end tag
                                                        // pops it.
                                                        nodes.add(new t1.d_2(groupName, rotation, pivotX, pivotY, scaleX, scaleY, translateX, translateY, pathNodes, 512));
                                                    }
                                                } else if (name.equals("path")) {
                                                    TypedArray pathAttributes = TypedArrayUtils.h(resources, theme, attributeSet, AndroidVectorResources.c);
                                                    vectorParser.b(pathAttributes.getChangingConfigurations());
                                                    // pathData is checked on the raw parser in the
                                                    // android namespace; a path without it calls i1_2.j
                                                    // and makes invoke return null.
                                                    if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "pathData") == null) {
                                                        i1_2.j("No path data available");
                                                        return null;
                                                    }
                                                    String pathName = pathAttributes.getString(0);
                                                    vectorParser.b(pathAttributes.getChangingConfigurations());
                                                    if (pathName == null) {
                                                        pathName = "";
                                                    }
                                                    String pathData = pathAttributes.getString(2);
                                                    vectorParser.b(pathAttributes.getChangingConfigurations());
                                                    // A null string from the styled array keeps the
                                                    // default pathNodes.
                                                    if (pathData == null) {
                                                        int pathDefault = f0_2.a;
                                                    } else {
                                                        pathNodes = PathParser.u(pathParser, pathData);
                                                    }
                                                    // The fill comes from index 1 as a
                                                    // ComplexColorCompat carrying either a shader in p_3
                                                    // or an int colour in o.
                                                    ComplexColorCompat fillColor = TypedArrayUtils.d(pathAttributes, vectorParser.a, theme, "fillColor", 1);
                                                    vectorParser.b(pathAttributes.getChangingConfigurations());
                                                    float fillAlpha = vectorParser.a(pathAttributes, "fillAlpha", 12, 1.0f);
                                                    // The line cap is read from index 8 only when the
                                                    // attribute is present; 0, 1 and 2 map to themselves
                                                    // and any other value, including -1 when absent,
                                                    // becomes 0.
                                                    int lineCapValue = !TypedArrayUtils.e(vectorParser.a, "strokeLineCap") ? -1 : pathAttributes.getInt(8, -1);
                                                    vectorParser.b(pathAttributes.getChangingConfigurations());
                                                    int strokeLineCap = lineCapValue != 0 ? lineCapValue != 1 ? lineCapValue != 2 ? 0 : 2 : 1 : 0;
                                                    // Line join follows the same rule from index 9.
                                                    int lineJoinValue = !TypedArrayUtils.e(vectorParser.a, "strokeLineJoin") ? -1 : pathAttributes.getInt(9, -1);
                                                    vectorParser.b(pathAttributes.getChangingConfigurations());
                                                    int strokeLineJoin = lineJoinValue != 0 ? lineJoinValue != 1 ? lineJoinValue != 2 ? 0 : 2 : 1 : 0;
                                                    // Defaults: miter limit 4, stroke width 1, both
                                                    // alphas 1, trim end 1, trim start and offset 0.
                                                    float strokeMiterLimit = vectorParser.a(pathAttributes, "strokeMiterLimit", 10, 4.0f);
                                                    ComplexColorCompat strokeColor = TypedArrayUtils.d(pathAttributes, vectorParser.a, theme, "strokeColor", 3);
                                                    vectorParser.b(pathAttributes.getChangingConfigurations());
                                                    float strokeAlpha = vectorParser.a(pathAttributes, "strokeAlpha", 11, 1.0f);
                                                    float strokeWidth = vectorParser.a(pathAttributes, "strokeWidth", 4, 1.0f);
                                                    float trimPathEnd = vectorParser.a(pathAttributes, "trimPathEnd", 6, 1.0f);
                                                    float trimPathOffset = vectorParser.a(pathAttributes, "trimPathOffset", 7, 0.0f);
                                                    float trimPathStart = vectorParser.a(pathAttributes, "trimPathStart", 5, 0.0f);
                                                    int fillTypeValue = !TypedArrayUtils.e(vectorParser.a, "fillType") ? 0 : pathAttributes.getInt(13, 0);
                                                    vectorParser.b(pathAttributes.getChangingConfigurations());
                                                    // Recycled before the brushes are built, which use
                                                    // only values already read.
                                                    pathAttributes.recycle();
                                                    Shader fillShader = (Shader) fillColor.p_3;
                                                    w_2 fillBrush;
                                                    // A shader wins over a colour; a fill with no shader
                                                    // and o equal to 0 gets a null brush.
                                                    if (fillShader != null || fillColor.o != 0) {
                                                        if (fillShader != null) {
                                                            fillBrush = new ShaderBrush(fillShader);
                                                        } else {
                                                            fillBrush = new SolidColor(w_2.b(fillColor.o));
                                                        }
                                                    } else {
                                                        fillBrush = null;
                                                    }
                                                    Shader strokeShader = (Shader) strokeColor.p_3;
                                                    w_2 strokeBrush;
                                                    // The stroke brush follows the same rule as the fill
                                                    // brush.
                                                    if (strokeShader != null || strokeColor.o != 0) {
                                                        if (strokeShader != null) {
                                                            strokeBrush = new ShaderBrush(strokeShader);
                                                        } else {
                                                            strokeBrush = new SolidColor(w_2.b(strokeColor.o));
                                                        }
                                                    } else {
                                                        strokeBrush = null;
                                                    }
                                                    int fillType = fillTypeValue == 0 ? 0 : 1;
                                                    ((t1.d_2) z_2.g(1, nodes)).j.add(new VectorPath(pathName, pathNodes, fillType, fillBrush, fillAlpha, strokeBrush, strokeAlpha, strokeWidth, strokeLineCap, strokeLineJoin, strokeMiterLimit, trimPathStart, trimPathEnd, trimPathOffset));
                                                }
                                            } else if (name.equals("clip-path")) {
                                                // Clip-path attributes come from
                                                // AndroidVectorResources.d, with the name at index 0
                                                // and the path data at index 1.
                                                TypedArray clipAttributes = TypedArrayUtils.h(resources, theme, attributeSet, AndroidVectorResources.d);
                                                vectorParser.b(clipAttributes.getChangingConfigurations());
                                                String clipName = clipAttributes.getString(0);
                                                vectorParser.b(clipAttributes.getChangingConfigurations());
                                                if (clipName == null) {
                                                    clipName = "";
                                                }
                                                String clipData = clipAttributes.getString(1);
                                                vectorParser.b(clipAttributes.getChangingConfigurations());
                                                if (clipData == null) {
                                                    int clipDefault = f0_2.a;
                                                } else {
                                                    pathNodes = PathParser.u(pathParser, clipData);
                                                }
                                                clipAttributes.recycle();
                                                // The clip path is pushed as a builder with scale 1
                                                // and zero rotation and translation, carrying its
                                                // parsed data as pathNodes; later elements nest
                                                // inside it until the enclosing group ends.
                                                nodes.add(new t1.d_2(clipName, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, pathNodes, 512));
                                                openClipPaths++;
                                            }
                                        }
                                    }
                                    // Advances once per pass; the loop condition then reads the
                                    // new event.
                                    xmlParser.next();
                                }
                                // configFlags joins the resource's changingConfigurations with the
                                // flags gathered by vectorParser.b and is stored with the cache
                                // entry.
                                int configFlags = changingConfigurations | vectorParser.b;
                                // Builders still open at the end, such as clip paths outside any
                                // group, are folded into their parents until only rootGroup is
                                // left.
                                while (nodes.size() > 1) {
                                    t1.d_2 remainingGroup = (t1.d_2) nodes.remove(nodes.size() - 1);
                                    ArrayList parentChildren = ((t1.d_2) z_2.g(1, nodes)).j;
                                    parentChildren.add(new VectorGroup(remainingGroup.a, remainingGroup.b, remainingGroup.c, remainingGroup.d, remainingGroup.e, remainingGroup.f, remainingGroup.g, remainingGroup.h, remainingGroup.i, remainingGroup.j));
                                }
                                int imageVectorDefault = ImageVector.k_2;
                                // The root VectorGroup takes rootGroup's fields, including the
                                // children list j filled above.
                                VectorGroup root = new VectorGroup(rootGroup.a, rootGroup.b, rootGroup.c, rootGroup.d, rootGroup.e, rootGroup.f, rootGroup.g, rootGroup.h, rootGroup.i, rootGroup.j);
                                ImageVector imageVector = new ImageVector("", defaultWidth, defaultHeight, viewportWidth, viewportHeight, root, tintColor, blendMode, autoMirror);
                                entry = new k2.a_2(imageVector, configFlags);
                                // The entry is cached through a new WeakReference under cacheKey,
                                // replacing any cleared reference.
                                imageVectorCache.a.put(cacheKey, new WeakReference<>(entry));
                            }
                            ImageVector vector = entry.a;
                            Density density = (Density) composer.j(e1_2.h);
                            float generationId = vector.j;
                            float densityValue = density.m();
                            long generationBits = Float.floatToRawIntBits(generationId);
                            // composer.e receives one long with the generation bits in the high 32
                            // and the density bits in the low 32, so a change in either one sets
                            // vectorChanged.
                            boolean vectorChanged = composer.e(Float.floatToRawIntBits(densityValue) & 0xffffffffL | generationBits << 32);
                            Object remembered = composer.L();
                            // l_2.a marks an empty slot on first composition; then the painter is
                            // built and stored with g0.
                            if (vectorChanged || remembered == l_2.a) {
                                GroupComponent groupComponent = new GroupComponent();
                                t1.b_2.a(groupComponent, vector.f);
                                float defaultWidthDp = vector.b;
                                float defaultHeightDp = vector.c;
                                // density.s maps each default dimension with the current density,
                                // and the two results are packed with width in the high 32 bits
                                // and height in the low 32.
                                float widthPx = density.s(defaultWidthDp);
                                float heightPx = density.s(defaultHeightDp);
                                long defaultSize = (long) Float.floatToRawIntBits(widthPx) << 32
                                        | Float.floatToRawIntBits(heightPx) & 0xffffffffL;
                                float vectorViewportWidth = vector.d;
                                float vectorViewportHeight = vector.e;
                                // A NaN viewport side falls back to the matching half of
                                // defaultSize.
                                float resolvedWidth = Float.isNaN(vectorViewportWidth) ? Float.intBitsToFloat((int) (defaultSize >> 32)) : vectorViewportWidth;
                                float resolvedHeight = Float.isNaN(vectorViewportHeight) ? Float.intBitsToFloat((int) (defaultSize & 0xffffffffL)) : vectorViewportHeight;
                                long viewportSize = (long) Float.floatToRawIntBits(resolvedWidth) << 32
                                        | 0xffffffffL & Float.floatToRawIntBits(resolvedHeight);
                                VectorPainter vectorPainter = new VectorPainter(groupComponent);
                                String vectorName = vector.a;
                                long vectorTint = vector.g;
                                int vectorBlendMode = vector.h;
                                // A tint equal to 16L gives no colour filter; any other tint is
                                // paired with the vector's blend mode.
                                n1.k colorFilter = vectorTint != 16L ? new n1.k(vectorTint, vectorBlendMode) : null;
                                boolean vectorAutoMirror = vector.i;
                                // The painter's state is set before g0 stores it for later passes.
                                vectorPainter.e.setValue(new Size(defaultSize));
                                vectorPainter.f.setValue(vectorAutoMirror);
                                VectorComponent vectorComponent = vectorPainter.g;
                                vectorComponent.g.setValue(colorFilter);
                                vectorComponent.i.setValue(new Size(viewportSize));
                                vectorComponent.c = vectorName;
                                composer.g0(vectorPainter);
                                remembered = vectorPainter;
                            }
                            painter = (VectorPainter) remembered;
                            composer.p(false);
                        } else {
                            composer.W(-1771643000);
                            Resources.Theme bitmapTheme = context.getTheme();
                            // The remembered bitmap is reused unless the file string, the resource
                            // id or the theme changed; the non-short-circuit | makes all three
                            // comparisons run on each pass.
                            boolean valueChanged = composer.f(charSequence) | composer.d(R.drawable.ic_zapp_tv);
                            boolean themeChanged = composer.f(bitmapTheme) | valueChanged;
                            Object rememberedBitmap = composer.L();
                            if (themeChanged || rememberedBitmap == l_2.a) {
                                try {
                                    // getDrawable is called with a null theme; the cast to
                                    // BitmapDrawable throws ClassCastException for other drawable
                                    // types, which the catch rewraps with the resource string.
                                    Drawable drawable = resources.getDrawable(R.drawable.ic_zapp_tv, null);
                                    Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                                    rememberedBitmap = new AndroidImageBitmap(bitmap);
                                } catch (Exception exception) {
                                    throw new ResourceResolutionException("Error attempting to load resource: " + charSequence, exception);
                                }
                                composer.g0(rememberedBitmap);
                            }
                            AndroidImageBitmap imageBitmap = (AndroidImageBitmap) rememberedBitmap;
                            // A new BitmapPainter is made on every pass, wrapping the remembered
                            // bitmap.
                            painter = new BitmapPainter(imageBitmap);
                            composer.p(false);
                        }
                        // The tint is field m of the value composer.j returns for n0.j_2.a;
                        // painter and tint go to n0.s_2.a for drawing.
                        long tint = ((n0.i_2) composer.j(n0.j_2.a)).m;
                        n0.s_2.a(painter, d0.i_2.t(4), tint, composer, 432);
                    } else {
                        // On the skip path nothing is read or drawn.
                        composer.R();
                    }
                    // Drawing and skipping both end in Unit.INSTANCE; only the vector checks that
                    // call i1_2.j return null.
                    return Unit.INSTANCE;
                default:
                    // obj is ignored here; obj2 must be an f1_2, whose field a supplies the result
                    // through g().
                    return ((f1_2) obj2).a.g();
            }
        } catch (Throwable thrown) {
            // Catches any Throwable, including RuntimeException and Error, and rethrows the same
            // object; the throw keyword only satisfies the compiler, since sneakyThrow never
            // returns normally.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions, such as those of the XML parser, without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no cast check runs and the original throwable is thrown as
        // is, with its own stack trace.
        throw (T) thrown;
    }
}
