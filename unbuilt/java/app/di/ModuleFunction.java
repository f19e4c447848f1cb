/*
 * Implements one Function1 whose behavior is fixed by an integer chosen at construction, so a
 * single class serves many unrelated one-argument callbacks. The cases fall into four groups. Some
 * restore saved text-styling values from lists of saved parts. One registers the app's dependency
 * bindings into a DependencyModule. Several do small lookups over Android contexts, views and
 * navigation destinations, and the rest run SQLite queries over work-scheduling tables. Every call
 * to invoke goes through one switch on id, and the class holds no state besides that id. Any
 * throwable raised inside is rethrown unchanged through an unchecked helper, and ids not matched
 * by a case fall to the work-spec query.
 */
package app.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewParent;

import de.dalrivan.code.zapp.R;
import de.dalrivan.code.zapp.persistence.Database;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import collections.CollectionOps;
import definitions.DefinitionFunction;
import di.definition.BeanDefinition;
import di.definition.InstanceKind;
import di.ext.ClassNames;
import di.instance.FactoryInstanceFactory;
import di.instance.SingletonInstanceFactory;
import di.module.DependencyModule;
import di.qualifier.ScopeQualifier;
import di.registry.ScopeRegistry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import saver.NullableSaver;
import state.HandleHolder;

/**
 * Single-argument functions whose body is selected by {@link #id}.
 */
public final class ModuleFunction implements Function1 {
    /**
     * Selects the branch of invoke. Value 15 selects module registration and 0 through 28 each
     * select their own case. Any other value, negative ones included, runs the work-spec query in
     * the default branch. Being final, it gives an instance one behavior for its whole life.
     */
    public final int id;

    /**
     * No range check happens here. An id outside 0 to 28 is accepted and only shows its effect
     * when invoke falls through to the default branch.
     */
    public ModuleFunction(int id) {
        this.id = id;
    }

    /**
     * Reached from invoke when id is 15. The argument must be a DependencyModule, or the cast
     * throws ClassCastException. Every binding is built from the same root scope qualifier: shared
     * services first with the singleton kind, then screen models with the factory kind. It returns
     * Unit to fit the Function1 contract.
     */
    private final Object defineModule(Object o) {
        DependencyModule module = (DependencyModule) o;
        // Calling getClass on the module makes a null argument fail right here with
        // NullPointerException, before any binding is built.
        module.getClass();
        // Each binding pairs a numbered definition callback with the class it produces. The number
        // is only handed on to the callback object; this method does not interpret it.
        DefinitionFunction httpClientDefinition = new DefinitionFunction(5);
        ClassReference httpClientType = Reflection.getOrCreateKotlinClass(httpclient.HttpClient.class);
        // All bindings in this method share this one root qualifier, so their lookup keys differ
        // only by class name.
        ScopeQualifier rootQualifier = ScopeRegistry.rootScopeQualifier;
        // Every singleton-kind bean below is wrapped in SingletonInstanceFactory, and every
        // factory-kind bean in FactoryInstanceFactory. A new binding should keep that pairing
        // between the bean's kind and its factory class.
        InstanceKind singleton = InstanceKind.Singleton;
        BeanDefinition httpClientBean = new BeanDefinition(rootQualifier, httpClientType, httpClientDefinition, singleton);
        module.register(new SingletonInstanceFactory(httpClientBean));
        // DefinitionLambda fills the same definition slot of BeanDefinition as DefinitionFunction
        // does, so either kind of callback can back a binding.
        DefinitionLambda coroutineScopeDefinition = new DefinitionLambda(27);
        ClassReference coroutineScopeType = Reflection.getOrCreateKotlinClass(scope.AppCoroutineScope.class);
        BeanDefinition coroutineScopeBean = new BeanDefinition(rootQualifier, coroutineScopeType, coroutineScopeDefinition, singleton);
        module.register(new SingletonInstanceFactory(coroutineScopeBean));
        DefinitionFunction settingsDefinition = new DefinitionFunction(8);
        ClassReference settingsType = Reflection.getOrCreateKotlinClass(settings.SettingsRepository.class);
        BeanDefinition settingsBean = new BeanDefinition(rootQualifier, settingsType, settingsDefinition, singleton);
        module.register(new SingletonInstanceFactory(settingsBean));
        DefinitionFunction channelRepositoryDefinition = new DefinitionFunction(9);
        ClassReference channelRepositoryType = Reflection.getOrCreateKotlinClass(repository.ChannelRepository.class);
        BeanDefinition channelRepositoryBean = new BeanDefinition(rootQualifier, channelRepositoryType, channelRepositoryDefinition, singleton);
        module.register(new SingletonInstanceFactory(channelRepositoryBean));
        // The persistence Database class is bound as a root singleton in the same way as the
        // repositories around it.
        DefinitionFunction databaseDefinition = new DefinitionFunction(10);
        ClassReference databaseType = Reflection.getOrCreateKotlinClass(Database.class);
        BeanDefinition databaseBean = new BeanDefinition(rootQualifier, databaseType, databaseDefinition, singleton);
        module.register(new SingletonInstanceFactory(databaseBean));
        DefinitionFunction sellelioRepositoryDefinition = new DefinitionFunction(11);
        ClassReference sellelioRepositoryType = Reflection.getOrCreateKotlinClass(repository.SellelioRepository.class);
        BeanDefinition sellelioRepositoryBean = new BeanDefinition(rootQualifier, sellelioRepositoryType, sellelioRepositoryDefinition, singleton);
        module.register(new SingletonInstanceFactory(sellelioRepositoryBean));
        DefinitionFunction programInfoRepositoryDefinition = new DefinitionFunction(12);
        ClassReference programInfoRepositoryType = Reflection.getOrCreateKotlinClass(repository.ProgramInfoRepository.class);
        BeanDefinition programInfoRepositoryBean = new BeanDefinition(rootQualifier, programInfoRepositoryType, programInfoRepositoryDefinition, singleton);
        module.register(new SingletonInstanceFactory(programInfoRepositoryBean));
        DefinitionFunction downloadControllerDefinition = new DefinitionFunction(13);
        ClassReference downloadControllerType = Reflection.getOrCreateKotlinClass(downloads.DownloadController.class);
        BeanDefinition downloadControllerBean = new BeanDefinition(rootQualifier, downloadControllerType, downloadControllerDefinition, singleton);
        // The factory is held in a local because this same object is registered under the
        // controller type and, a few lines below, stored again under the contract type.
        SingletonInstanceFactory downloadControllerFactory = new SingletonInstanceFactory(downloadControllerBean);
        module.register(downloadControllerFactory);
        // also bind the instance under its secondary type
        ClassReference downloadContractType = Reflection.getOrCreateKotlinClass(downloads.DownloadControllerContract.class);
        // secondaryTypes is replaced with the result of adding the contract type to the existing
        // collection. The bean itself then records each type it can be resolved as.
        downloadControllerBean.secondaryTypes = CollectionOps.plus(downloadContractType, (Collection) downloadControllerBean.secondaryTypes);
        // The lookup key is the full class name, then two colons, then the qualifier's string
        // form. Any lookup must build its key the same way to reach this factory.
        String downloadContractKey = ClassNames.fullName(downloadContractType) + "::" + rootQualifier;
        Map mappings = module.mappings;
        // Putting the factory straight into mappings points the contract key at the very object
        // registered for the controller type. Resolving either type therefore goes through one
        // factory.
        mappings.put(downloadContractKey, downloadControllerFactory);
        DefinitionFunction playerDefinition = new DefinitionFunction(14);
        ClassReference playerType = Reflection.getOrCreateKotlinClass(player.PlayerImpl.class);
        BeanDefinition playerBean = new BeanDefinition(rootQualifier, playerType, playerDefinition, singleton);
        SingletonInstanceFactory playerFactory = new SingletonInstanceFactory(playerBean);
        module.register(playerFactory);
        ClassReference playerContractType = Reflection.getOrCreateKotlinClass(player.PlayerContract.class);
        playerBean.secondaryTypes = CollectionOps.plus(playerContractType, (Collection) playerBean.secondaryTypes);
        // Same three steps as for the download controller: register, extend secondaryTypes, then
        // map the contract key to the shared playerFactory. Here the key is built inline.
        mappings.put(ClassNames.fullName(playerContractType) + "::" + rootQualifier, playerFactory);
        DefinitionFunction positionStoreDefinition = new DefinitionFunction(15);
        ClassReference positionStoreType = Reflection.getOrCreateKotlinClass(history.PlaybackPositionStore.class);
        BeanDefinition positionStoreBean = new BeanDefinition(rootQualifier, positionStoreType, positionStoreDefinition, singleton);
        SingletonInstanceFactory positionStoreFactory = new SingletonInstanceFactory(positionStoreBean);
        module.register(positionStoreFactory);
        ClassReference positionStoreBoundType = Reflection.getOrCreateKotlinClass(history.PlaybackPositionStore.class);
        positionStoreBean.secondaryTypes = CollectionOps.plus(positionStoreBoundType, (Collection) positionStoreBean.secondaryTypes);
        mappings.put(ClassNames.fullName(positionStoreBoundType) + "::" + rootQualifier, positionStoreFactory);
        DefinitionFunction notificationDefinition = new DefinitionFunction(16);
        ClassReference notificationType = Reflection.getOrCreateKotlinClass(notifications.NotificationController.class);
        BeanDefinition notificationBean = new BeanDefinition(rootQualifier, notificationType, notificationDefinition, singleton);
        SingletonInstanceFactory notificationFactory = new SingletonInstanceFactory(notificationBean);
        module.register(notificationFactory);
        ClassReference notificationBoundType = Reflection.getOrCreateKotlinClass(notifications.NotificationController.class);
        notificationBean.secondaryTypes = CollectionOps.plus(notificationBoundType, (Collection) notificationBean.secondaryTypes);
        mappings.put(ClassNames.fullName(notificationBoundType) + "::" + rootQualifier, notificationFactory);
        DefinitionFunction updateCheckerDefinition = new DefinitionFunction(17);
        ClassReference updateCheckerType = Reflection.getOrCreateKotlinClass(update.UpdateChecker.class);
        BeanDefinition updateCheckerBean = new BeanDefinition(rootQualifier, updateCheckerType, updateCheckerDefinition, singleton);
        module.register(new SingletonInstanceFactory(updateCheckerBean));
        DefinitionFunction playbackConnectionDefinition = new DefinitionFunction(18);
        ClassReference playbackConnectionType = Reflection.getOrCreateKotlinClass(player.BackgroundPlaybackConnection.class);
        BeanDefinition playbackConnectionBean = new BeanDefinition(rootQualifier, playbackConnectionType, playbackConnectionDefinition, singleton);
        module.register(new SingletonInstanceFactory(playbackConnectionBean));
        DefinitionFunction searchDefinition = new DefinitionFunction(19);
        ClassReference searchType = Reflection.getOrCreateKotlinClass(search.SearchViewModel.class);
        // From here to the end of the method, every screen model is bound with this factory kind
        // rather than as a singleton.
        InstanceKind factory = InstanceKind.Factory;
        BeanDefinition searchBean = new BeanDefinition(rootQualifier, searchType, searchDefinition, factory);
        // FactoryInstanceFactory wraps each factory-kind bean, matching the pairing rule followed
        // by the singletons above.
        module.register(new FactoryInstanceFactory(searchBean));
        DefinitionFunction showDetailsDefinition = new DefinitionFunction(20);
        ClassReference showDetailsType = Reflection.getOrCreateKotlinClass(details.ShowDetailsViewModel.class);
        BeanDefinition showDetailsBean = new BeanDefinition(rootQualifier, showDetailsType, showDetailsDefinition, factory);
        module.register(new FactoryInstanceFactory(showDetailsBean));
        DefinitionFunction downloadsDefinition = new DefinitionFunction(21);
        ClassReference downloadsType = Reflection.getOrCreateKotlinClass(downloads.DownloadsViewModel.class);
        BeanDefinition downloadsBean = new BeanDefinition(rootQualifier, downloadsType, downloadsDefinition, factory);
        module.register(new FactoryInstanceFactory(downloadsBean));
        DefinitionFunction channelListDefinition = new DefinitionFunction(22);
        ClassReference channelListType = Reflection.getOrCreateKotlinClass(channels.ChannelListViewModel.class);
        BeanDefinition channelListBean = new BeanDefinition(rootQualifier, channelListType, channelListDefinition, factory);
        module.register(new FactoryInstanceFactory(channelListBean));
        DefinitionFunction channelPlayerDefinition = new DefinitionFunction(23);
        ClassReference channelPlayerType = Reflection.getOrCreateKotlinClass(live.ChannelPlayerViewModel.class);
        BeanDefinition channelPlayerBean = new BeanDefinition(rootQualifier, channelPlayerType, channelPlayerDefinition, factory);
        module.register(new FactoryInstanceFactory(channelPlayerBean));
        DefinitionLambda downloadDetailDefinition = new DefinitionLambda(25);
        ClassReference downloadDetailType = Reflection.getOrCreateKotlinClass(downloads.DownloadDetailViewModel.class);
        BeanDefinition downloadDetailBean = new BeanDefinition(rootQualifier, downloadDetailType, downloadDetailDefinition, factory);
        module.register(new FactoryInstanceFactory(downloadDetailBean));
        DefinitionLambda programInfoDefinition = new DefinitionLambda(26);
        ClassReference programInfoType = Reflection.getOrCreateKotlinClass(program.ProgramInfoViewModel.class);
        BeanDefinition programInfoBean = new BeanDefinition(rootQualifier, programInfoType, programInfoDefinition, factory);
        module.register(new FactoryInstanceFactory(programInfoBean));
        DefinitionLambda sellelioListDefinition = new DefinitionLambda(28);
        ClassReference sellelioListType = Reflection.getOrCreateKotlinClass(sellelio.SellelioListViewModel.class);
        BeanDefinition sellelioListBean = new BeanDefinition(rootQualifier, sellelioListType, sellelioListDefinition, factory);
        module.register(new FactoryInstanceFactory(sellelioListBean));
        DefinitionLambda libraryDefinition = new DefinitionLambda(29);
        ClassReference libraryType = Reflection.getOrCreateKotlinClass(library.LibraryViewModel.class);
        BeanDefinition libraryBean = new BeanDefinition(rootQualifier, libraryType, libraryDefinition, factory);
        module.register(new FactoryInstanceFactory(libraryBean));
        // Across this method, DefinitionFunction receives each number from 0 through 23 exactly
        // once, and DefinitionLambda receives each of 25 through 29 once. A new binding needs a
        // number that its callback class actually handles.
        DefinitionFunction continueWatchingDefinition = new DefinitionFunction(0);
        ClassReference continueWatchingType = Reflection.getOrCreateKotlinClass(library.ContinueWatchingViewModel.class);
        BeanDefinition continueWatchingBean = new BeanDefinition(rootQualifier, continueWatchingType, continueWatchingDefinition, factory);
        module.register(new FactoryInstanceFactory(continueWatchingBean));
        DefinitionFunction bookmarksDefinition = new DefinitionFunction(1);
        ClassReference bookmarksType = Reflection.getOrCreateKotlinClass(library.BookmarksViewModel.class);
        BeanDefinition bookmarksBean = new BeanDefinition(rootQualifier, bookmarksType, bookmarksDefinition, factory);
        module.register(new FactoryInstanceFactory(bookmarksBean));
        DefinitionFunction secondChannelPlayerDefinition = new DefinitionFunction(2);
        ClassReference secondChannelPlayerType = Reflection.getOrCreateKotlinClass(live.ChannelPlayerViewModel.class);
        BeanDefinition secondChannelPlayerBean = new BeanDefinition(rootQualifier, secondChannelPlayerType, secondChannelPlayerDefinition, factory);
        module.register(new FactoryInstanceFactory(secondChannelPlayerBean));
        DefinitionFunction aboutDefinition = new DefinitionFunction(3);
        ClassReference aboutType = Reflection.getOrCreateKotlinClass(about.AboutViewModel.class);
        BeanDefinition aboutBean = new BeanDefinition(rootQualifier, aboutType, aboutDefinition, factory);
        module.register(new FactoryInstanceFactory(aboutBean));
        DefinitionFunction changelogDefinition = new DefinitionFunction(4);
        ClassReference changelogType = Reflection.getOrCreateKotlinClass(changelog.ChangelogViewModel.class);
        BeanDefinition changelogBean = new BeanDefinition(rootQualifier, changelogType, changelogDefinition, factory);
        module.register(new FactoryInstanceFactory(changelogBean));
        DefinitionFunction playerScreenDefinition = new DefinitionFunction(6);
        ClassReference playerScreenType = Reflection.getOrCreateKotlinClass(playerui.PlayerViewModel.class);
        BeanDefinition playerScreenBean = new BeanDefinition(rootQualifier, playerScreenType, playerScreenDefinition, factory);
        module.register(new FactoryInstanceFactory(playerScreenBean));
        DefinitionFunction downloadListDefinition = new DefinitionFunction(7);
        ClassReference downloadListType = Reflection.getOrCreateKotlinClass(downloadlist.DownloadListViewModel.class);
        BeanDefinition downloadListBean = new BeanDefinition(rootQualifier, downloadListType, downloadListDefinition, factory);
        module.register(new FactoryInstanceFactory(downloadListBean));
        // Unit.INSTANCE is the same result that cases 16 and 28 return for work done only by side
        // effect.
        return Unit.INSTANCE;
    }

    /**
     * Dispatches on id. Each case checks and casts its own argument, so a value of the wrong shape
     * for the chosen id ends in ClassCastException or NullPointerException. Only the lookup cases
     * that model an absent result return null.
     */
    @Override
    public final Object invoke(Object o) {
        // The whole switch sits in one try, so any throwable, including a checked one thrown by a
        // restore callback or an SQL statement, leaves through rethrowUnchecked unchanged.
        try {
            int selectedId = id;
            // Shared Unit result for cases 16 and 28, which act only by side effect.
            Unit unitResult = Unit.INSTANCE;
            switch (selectedId) {
                // Expects a two-slot list: slot 0 holds the URL string and slot 1 the saved link
                // styles.
                case 0:
                    {
                        o.getClass();
                        List list = (List) o;
                        // Slot 0 must hold a String; any other type fails the cast with
                        // ClassCastException.
                        Object urlValue = list.get(0);
                        String url;
                        if (urlValue != null) {
                            url = (String) urlValue;
                        } else {
                            url = null;
                        }
                        // A null URL slot throws NullPointerException here, so a link always has a
                        // URL. The styles in slot 1 may be absent.
                        url.getClass();
                        Object stylesValue = list.get(1);
                        NullableSaver linkStylesSaver = TextSavers.linkStylesSaver;
                        // Boolean.FALSE and null in slot 1 both mean there are no styles and give
                        // null. Any other value goes through the restore function of the
                        // link-styles saver.
                        LinkStyles styles = Intrinsics.areEqual(stylesValue, Boolean.FALSE) || stylesValue == null ? null : (LinkStyles) ((Function1) linkStylesSaver.restore).invoke(stylesValue);
                        return new UrlLink(url, styles);
                    }
                // Rebuilds a line-height value from three saved parts in list slots 0, 1 and 2:
                // alignment, trim and mode, each restored by its own ValueSaver.
                case 1:
                    {
                        o.getClass();
                        List list = (List) o;
                        Object defaultLineHeight = style.LineHeight.DEFAULT;
                        Object alignmentValue = list.get(0);
                        float defaultRatio = style.LineHeightAlignment.DEFAULT_RATIO;
                        ValueSaver alignmentSaver = TextSavers.lineHeightAlignmentSaver;
                        Boolean noValue = Boolean.FALSE;
                        Intrinsics.areEqual(alignmentValue, noValue);
                        style.LineHeightAlignment alignment;
                        // Only null is treated as absent for these ValueSaver slots. Boolean.FALSE
                        // is passed to restore like any other value, unlike the NullableSaver
                        // slots elsewhere in this switch, where FALSE also means absent.
                        if (alignmentValue != null) {
                            alignment = (style.LineHeightAlignment) alignmentSaver.restore.invoke(alignmentValue);
                        } else {
                            alignment = null;
                        }
                        // Alignment is required, so a null slot throws NullPointerException at
                        // this dereference. Trim and mode below follow the same rule.
                        alignment.getClass();
                        float topRatio = alignment.topRatio;
                        Object trimValue = list.get(1);
                        ValueSaver trimSaver = TextSavers.lineHeightTrimSaver;
                        Intrinsics.areEqual(trimValue, noValue);
                        style.LineHeightTrim trim;
                        if (trimValue != null) {
                            trim = (style.LineHeightTrim) trimSaver.restore.invoke(trimValue);
                        } else {
                            trim = null;
                        }
                        trim.getClass();
                        // Trim and mode are reduced to their int value fields, and alignment to
                        // its topRatio float. Only these primitives reach the constructor.
                        int trimFlags = trim.value;
                        Object modeValue = list.get(2);
                        ValueSaver modeSaver = TextSavers.lineHeightModeSaver;
                        Intrinsics.areEqual(modeValue, noValue);
                        style.LineHeightMode mode;
                        if (modeValue != null) {
                            mode = (style.LineHeightMode) modeSaver.restore.invoke(modeValue);
                        } else {
                            mode = null;
                        }
                        mode.getClass();
                        int modeFlags = mode.value;
                        return new style.LineHeight(topRatio, trimFlags, modeFlags);
                    }
                // Unboxes a saved Float and passes it to LineHeightAlignment.validate before
                // building the instance. A null argument fails earlier, at the getClass
                // dereference.
                case 2:
                    {
                        o.getClass();
                        float floatValue = (Float) o;
                        style.LineHeightAlignment.validate(floatValue);
                        return new style.LineHeightAlignment(floatValue);
                    }
                // Unboxes a saved Integer into a LineHeightTrim. A null argument throws
                // NullPointerException and a non-Integer throws ClassCastException.
                case 3:
                    {
                        o.getClass();
                        int intValue = (Integer) o;
                        return new style.LineHeightTrim(intValue);
                    }
                // Restores one annotation range from a five-slot list: 0 holds the AnnotationType,
                // 1 the payload, 2 the start, 3 the end and 4 the tag. Slot 1 is read only inside
                // the type switch, because the saver used for it depends on the type.
                case 4:
                    {
                        o.getClass();
                        List list = (List) o;
                        Object typeValue = list.get(0);
                        AnnotationType annotationType;
                        if (typeValue != null) {
                            annotationType = (AnnotationType) typeValue;
                        } else {
                            annotationType = null;
                        }
                        // Type, start, end and tag are all required. Any null among them stops the
                        // restore with NullPointerException before the payload is read.
                        annotationType.getClass();
                        Object startValue = list.get(2);
                        Number startNumber;
                        if (startValue != null) {
                            startNumber = (Integer) startValue;
                        } else {
                            startNumber = null;
                        }
                        startNumber.getClass();
                        // Start and end must be stored as Integer. They are unboxed to int and
                        // used as the range bounds exactly as stored.
                        int start = startNumber.intValue();
                        Object endValue = list.get(3);
                        Number endNumber;
                        if (endValue != null) {
                            endNumber = (Integer) endValue;
                        } else {
                            endNumber = null;
                        }
                        endNumber.getClass();
                        int end = endNumber.intValue();
                        // The tag in slot 4 must be a non-null String.
                        Object tagValue = list.get(4);
                        String tag;
                        if (tagValue != null) {
                            tag = (String) tagValue;
                        } else {
                            tag = null;
                        }
                        tag.getClass();
                        AnnotationRange range;
                        // The ordinal picks the payload kind: 0 paragraph style, 1 span style, 2
                        // TTS annotation, 3 URL annotation, 4 clickable link, 5 URL link, 6 plain
                        // string. For example, a list with type ordinal 6, payload "x", start 2,
                        // end 5 and tag "t" yields a range from 2 to 5 that carries
                        // StringAnnotationValue("x") and tag "t".
                        switch (annotationType.ordinal()) {
                            case 0:
                                {
                                    Object itemValue = list.get(1);
                                    NullableSaver paragraphSaver = TextSavers.paragraphStyleSaver;
                                    ParagraphStyleValue paragraphStyle;
                                    // FALSE or null means no payload, and that null then fails at
                                    // the getClass check below. A range always needs a payload,
                                    // and every saver-backed branch follows this pattern.
                                    if (Intrinsics.areEqual(itemValue, Boolean.FALSE) || itemValue == null) {
                                        paragraphStyle = null;
                                    } else {
                                        paragraphStyle = (ParagraphStyleValue) ((Function1) paragraphSaver.restore).invoke(itemValue);
                                    }
                                    paragraphStyle.getClass();
                                    range = new AnnotationRange(start, end, paragraphStyle, tag);
                                    break;
                                }
                            case 1:
                                {
                                    Object itemValue = list.get(1);
                                    NullableSaver spanSaver = TextSavers.spanStyleSaver;
                                    SpanStyleValue spanStyle;
                                    if (Intrinsics.areEqual(itemValue, Boolean.FALSE) || itemValue == null) {
                                        spanStyle = null;
                                    } else {
                                        spanStyle = (SpanStyleValue) ((Function1) spanSaver.restore).invoke(itemValue);
                                    }
                                    spanStyle.getClass();
                                    range = new AnnotationRange(start, end, spanStyle, tag);
                                    break;
                                }
                            case 2:
                                {
                                    Object itemValue = list.get(1);
                                    NullableSaver ttsSaver = TextSavers.ttsAnnotationSaver;
                                    TtsAnnotation ttsAnnotation;
                                    if (Intrinsics.areEqual(itemValue, Boolean.FALSE) || itemValue == null) {
                                        ttsAnnotation = null;
                                    } else {
                                        ttsAnnotation = (TtsAnnotation) ((Function1) ttsSaver.restore).invoke(itemValue);
                                    }
                                    ttsAnnotation.getClass();
                                    range = new AnnotationRange(start, end, ttsAnnotation, tag);
                                    break;
                                }
                            case 3:
                                {
                                    Object itemValue = list.get(1);
                                    NullableSaver urlAnnotationSaver = TextSavers.urlAnnotationSaver;
                                    UrlAnnotationValue urlAnnotation;
                                    if (Intrinsics.areEqual(itemValue, Boolean.FALSE) || itemValue == null) {
                                        urlAnnotation = null;
                                    } else {
                                        urlAnnotation = (UrlAnnotationValue) ((Function1) urlAnnotationSaver.restore).invoke(itemValue);
                                    }
                                    urlAnnotation.getClass();
                                    range = new AnnotationRange(start, end, urlAnnotation, tag);
                                    break;
                                }
                            case 4:
                                {
                                    Object itemValue = list.get(1);
                                    NullableSaver clickableSaver = TextSavers.clickableLinkSaver;
                                    ClickableLink clickableLink;
                                    if (Intrinsics.areEqual(itemValue, Boolean.FALSE) || itemValue == null) {
                                        clickableLink = null;
                                    } else {
                                        clickableLink = (ClickableLink) ((Function1) clickableSaver.restore).invoke(itemValue);
                                    }
                                    clickableLink.getClass();
                                    range = new AnnotationRange(start, end, clickableLink, tag);
                                    break;
                                }
                            case 5:
                                {
                                    Object itemValue = list.get(1);
                                    NullableSaver urlLinkSaver = TextSavers.urlLinkSaver;
                                    UrlLink urlLink;
                                    if (Intrinsics.areEqual(itemValue, Boolean.FALSE) || itemValue == null) {
                                        urlLink = null;
                                    } else {
                                        urlLink = (UrlLink) ((Function1) urlLinkSaver.restore).invoke(itemValue);
                                    }
                                    urlLink.getClass();
                                    range = new AnnotationRange(start, end, urlLink, tag);
                                    break;
                                }
                            // String payloads are stored as raw text and need no saver; here they
                            // are only cast and wrapped in StringAnnotationValue.
                            case 6:
                                {
                                    Object itemValue = list.get(1);
                                    String text;
                                    if (itemValue != null) {
                                        text = (String) itemValue;
                                    } else {
                                        text = null;
                                    }
                                    text.getClass();
                                    StringAnnotationValue stringAnnotation = new StringAnnotationValue(text);
                                    range = new AnnotationRange(start, end, stringAnnotation, tag);
                                    break;
                                }
                            // Ordinals past 6 call WhenBranches.unmatched. If that call returns
                            // normally, this case returns a null range.
                            default:
                                errors.WhenBranches.unmatched();
                                range = null;
                                break;
                        }
                        return range;
                    }
                // Unboxes a saved Integer into a LineHeightMode; null and non-Integer arguments
                // fail as in case 3.
                case 5:
                    {
                        o.getClass();
                        int intValue = (Integer) o;
                        return new style.LineHeightMode(intValue);
                    }
                // Builds a TTS annotation from its stored string. requireNonNull throws
                // NullPointerException for a null argument, so only a present string produces an
                // annotation.
                case 6:
                    {
                        String verbatim = o != null ? (String) o : null;
                        return new TtsAnnotation(Objects.requireNonNull(verbatim));
                    }
                // Same pattern as case 6: a null URL string throws NullPointerException through
                // requireNonNull, and a non-String throws ClassCastException.
                case 7:
                    {
                        String url = o != null ? (String) o : null;
                        return new UrlAnnotationValue(Objects.requireNonNull(url));
                    }
                // Restores a paragraph style from nine list slots, 0 to 8, in a fixed order:
                // alignment, direction, line height, indent, platform style, line-height style,
                // line break, hyphens, motion. Alignment, direction, line height, line break and
                // hyphens are required. Indent, platform style, line-height style and motion may
                // come back as null.
                case 8:
                    {
                        o.getClass();
                        List list = (List) o;
                        Object alignValue = list.get(0);
                        ValueSaver textAlignSaver = TextSavers.textAlignSaver;
                        Boolean noValue = Boolean.FALSE;
                        Intrinsics.areEqual(alignValue, noValue);
                        style.TextAlignment textAlign;
                        if (alignValue != null) {
                            textAlign = (style.TextAlignment) textAlignSaver.restore.invoke(alignValue);
                        } else {
                            textAlign = null;
                        }
                        // Alignment and direction are reduced to their int value fields; a null
                        // slot throws here first.
                        textAlign.getClass();
                        int textAlignValue = textAlign.value;
                        Object directionValue = list.get(1);
                        ValueSaver textDirectionSaver = TextSavers.textDirectionSaver;
                        Intrinsics.areEqual(directionValue, noValue);
                        style.TextFlowDirection textDirection;
                        if (directionValue != null) {
                            textDirection = (style.TextFlowDirection) textDirectionSaver.restore.invoke(directionValue);
                        } else {
                            textDirection = null;
                        }
                        textDirection.getClass();
                        int textDirectionValue = textDirection.value;
                        Object lineHeightValue = list.get(2);
                        unit.TextUnitKind[] unitKinds = unit.TextUnitValue.TYPES;
                        ValueSaver textUnitSaver = TextSavers.textUnitSaver;
                        Intrinsics.areEqual(lineHeightValue, noValue);
                        unit.TextUnitValue lineHeightUnit;
                        if (lineHeightValue != null) {
                            lineHeightUnit = (unit.TextUnitValue) textUnitSaver.restore.invoke(lineHeightValue);
                        } else {
                            lineHeightUnit = null;
                        }
                        lineHeightUnit.getClass();
                        // The line height travels as the TextUnitValue's packed long rather than
                        // as the object.
                        long lineHeight = lineHeightUnit.packedValue;
                        Object indentValue = list.get(3);
                        style.TextIndentation noIndent = style.TextIndentation.NONE;
                        NullableSaver textIndentSaver = TextSavers.textIndentSaver;
                        // Optional slot: FALSE or null gives null, and the constructor receives
                        // null for that argument.
                        style.TextIndentation textIndent = Intrinsics.areEqual(indentValue, noValue) || indentValue == null ? null : (style.TextIndentation) ((Function1) textIndentSaver.restore).invoke(indentValue);
                        Object platformValue = list.get(4);
                        NullableSaver platformStyleSaver = PlatformTextSavers.platformParagraphStyleSaver;
                        // Platform paragraph options use PlatformTextSavers instead of TextSavers,
                        // under the same FALSE-or-null rule.
                        PlatformParagraph platformStyle = Intrinsics.areEqual(platformValue, noValue) || platformValue == null ? null : (PlatformParagraph) ((Function1) platformStyleSaver.restore).invoke(platformValue);
                        Object lineHeightStyleValue = list.get(5);
                        style.LineHeight defaultLineHeight = style.LineHeight.DEFAULT;
                        NullableSaver lineHeightStyleSaver = TextSavers.lineHeightSaver;
                        style.LineHeight lineHeightStyle = Intrinsics.areEqual(lineHeightStyleValue, noValue) || lineHeightStyleValue == null ? null : (style.LineHeight) ((Function1) lineHeightStyleSaver.restore).invoke(lineHeightStyleValue);
                        Object lineBreakValue = list.get(6);
                        NullableSaver lineBreakSaver = PlatformTextSavers.lineBreakSaver;
                        style.LineBreaking lineBreak;
                        if (Intrinsics.areEqual(lineBreakValue, noValue) || lineBreakValue == null) {
                            lineBreak = null;
                        } else {
                            lineBreak = (style.LineBreaking) ((Function1) lineBreakSaver.restore).invoke(lineBreakValue);
                        }
                        // Line breaking comes from a NullableSaver but is still required. An
                        // absent value becomes null through the FALSE-or-null test and then throws
                        // here, because the constructor needs its int mask.
                        lineBreak.getClass();
                        int lineBreakMask = lineBreak.mask;
                        Object hyphensValue = list.get(7);
                        ValueSaver hyphensSaver = TextSavers.hyphensSaver;
                        Intrinsics.areEqual(hyphensValue, noValue);
                        style.Hyphenation hyphens;
                        if (hyphensValue != null) {
                            hyphens = (style.Hyphenation) hyphensSaver.restore.invoke(hyphensValue);
                        } else {
                            hyphens = null;
                        }
                        hyphens.getClass();
                        // Hyphens goes through a ValueSaver, so only null counts as absent, and
                        // the value is reduced to its int flags.
                        int hyphensFlags = hyphens.value;
                        Object motionValue = list.get(8);
                        NullableSaver textMotionSaver = PlatformTextSavers.textMotionSaver;
                        style.TextMotionStyle textMotion;
                        if (Intrinsics.areEqual(motionValue, noValue) || motionValue == null) {
                            textMotion = null;
                        } else {
                            textMotion = (style.TextMotionStyle) ((Function1) textMotionSaver.restore).invoke(motionValue);
                        }
                        // Constructor arguments follow slot order, with the required parts
                        // unwrapped to primitives and the optional parts passed as objects or
                        // null.
                        return new ParagraphStyleValue(textAlignValue, textDirectionValue, lineHeight, textIndent, platformStyle, lineHeightStyle, lineBreakMask, hyphensFlags, textMotion);
                    }
                // Restores a span style from fourteen list slots, 0 to 13. Slot 5 is never read,
                // and the constructor receives null in the matching position. The final int
                // argument is a fixed constant, not read from the list.
                case 9:
                    {
                        o.getClass();
                        List list = (List) o;
                        Object colorValue = list.get(0);
                        int colorSentinel = graphics.ColorValue.SENTINEL;
                        Boolean noValue = Boolean.FALSE;
                        Intrinsics.areEqual(colorValue, noValue);
                        graphics.ColorValue color;
                        // The colour slot has three outcomes. Null throws at the dereference
                        // below, Boolean.FALSE gives the UNSPECIFIED colour, and an Integer is
                        // converted by ColorMath.fromArgb into the packed long.
                        if (colorValue != null) {
                            if (colorValue.equals(noValue)) {
                                long unspecified = graphics.ColorValue.UNSPECIFIED;
                                color = new graphics.ColorValue(unspecified);
                            } else {
                                long argb = graphics.ColorMath.fromArgb((Integer) colorValue);
                                color = new graphics.ColorValue(argb);
                            }
                        } else {
                            color = null;
                        }
                        color.getClass();
                        long colorBits = color.value;
                        Object fontSizeValue = list.get(1);
                        unit.TextUnitKind[] unitKinds = unit.TextUnitValue.TYPES;
                        // The text-unit restore function is fetched once and reused for font size
                        // in slot 1 and letter spacing in slot 7; both are required.
                        Function1 textUnitRestore = TextSavers.textUnitSaver.restore;
                        Intrinsics.areEqual(fontSizeValue, noValue);
                        unit.TextUnitValue fontSizeUnit;
                        if (fontSizeValue != null) {
                            fontSizeUnit = (unit.TextUnitValue) textUnitRestore.invoke(fontSizeValue);
                        } else {
                            fontSizeUnit = null;
                        }
                        fontSizeUnit.getClass();
                        long fontSize = fontSizeUnit.packedValue;
                        Object fontWeightValue = list.get(2);
                        font.FontWeightValue defaultWeight = font.FontWeightValue.DEFAULT;
                        NullableSaver fontWeightSaver = TextSavers.fontWeightSaver;
                        // Weight, slant and synthesis are optional: FALSE or null pass null to the
                        // constructor, and anything else goes through its saver.
                        font.FontWeightValue fontWeight = Intrinsics.areEqual(fontWeightValue, noValue) || fontWeightValue == null ? null : (font.FontWeightValue) ((Function1) fontWeightSaver.restore).invoke(fontWeightValue);
                        Object fontStyleValue = list.get(3);
                        NullableSaver fontStyleSaver = TextSavers.fontStyleSaver;
                        font.FontSlant fontStyle = Intrinsics.areEqual(fontStyleValue, noValue) || fontStyleValue == null ? null : (font.FontSlant) ((Function1) fontStyleSaver.restore).invoke(fontStyleValue);
                        Object fontSynthesisValue = list.get(4);
                        NullableSaver fontSynthesisSaver = TextSavers.fontSynthesisSaver;
                        font.FontSynthesisFlags fontSynthesis = Intrinsics.areEqual(fontSynthesisValue, noValue) || fontSynthesisValue == null ? null : (font.FontSynthesisFlags) ((Function1) fontSynthesisSaver.restore).invoke(fontSynthesisValue);
                        Object featureSettingsValue = list.get(6);
                        // Font feature settings is the only slot read as a plain nullable String
                        // with no saver. Null passes through, and a non-String fails with
                        // ClassCastException.
                        String fontFeatureSettings = featureSettingsValue != null ? (String) featureSettingsValue : null;
                        Object letterSpacingValue = list.get(7);
                        Intrinsics.areEqual(letterSpacingValue, noValue);
                        unit.TextUnitValue letterSpacingUnit;
                        if (letterSpacingValue != null) {
                            letterSpacingUnit = (unit.TextUnitValue) textUnitRestore.invoke(letterSpacingValue);
                        } else {
                            letterSpacingUnit = null;
                        }
                        letterSpacingUnit.getClass();
                        long letterSpacing = letterSpacingUnit.packedValue;
                        Object baselineShiftValue = list.get(8);
                        NullableSaver baselineShiftSaver = TextSavers.baselineShiftSaver;
                        style.BaselineOffset baselineShift = Intrinsics.areEqual(baselineShiftValue, noValue) || baselineShiftValue == null ? null : (style.BaselineOffset) ((Function1) baselineShiftSaver.restore).invoke(baselineShiftValue);
                        Object transformValue = list.get(9);
                        NullableSaver geometricTransformSaver = TextSavers.geometricTransformSaver;
                        style.GeometricTransform geometricTransform = Intrinsics.areEqual(transformValue, noValue) || transformValue == null ? null : (style.GeometricTransform) ((Function1) geometricTransformSaver.restore).invoke(transformValue);
                        Object localeListValue = list.get(10);
                        intl.LocaleSet emptyLocales = intl.LocaleSet.EMPTY;
                        NullableSaver localeListSaver = TextSavers.localeListSaver;
                        intl.LocaleSet localeList = Intrinsics.areEqual(localeListValue, noValue) || localeListValue == null ? null : (intl.LocaleSet) ((Function1) localeListSaver.restore).invoke(localeListValue);
                        Object backgroundValue = list.get(11);
                        Intrinsics.areEqual(backgroundValue, noValue);
                        graphics.ColorValue background;
                        if (backgroundValue != null) {
                            // The background in slot 11 follows the same three-way rule as the
                            // foreground colour in slot 0.
                            if (backgroundValue.equals(noValue)) {
                                long unspecified = graphics.ColorValue.UNSPECIFIED;
                                background = new graphics.ColorValue(unspecified);
                            } else {
                                long argb = graphics.ColorMath.fromArgb((Integer) backgroundValue);
                                background = new graphics.ColorValue(argb);
                            }
                        } else {
                            background = null;
                        }
                        background.getClass();
                        long backgroundBits = background.value;
                        Object decorationValue = list.get(12);
                        NullableSaver textDecorationSaver = TextSavers.textDecorationSaver;
                        style.DecorationLine textDecoration = Intrinsics.areEqual(decorationValue, noValue) || decorationValue == null ? null : (style.DecorationLine) ((Function1) textDecorationSaver.restore).invoke(decorationValue);
                        Object shadowValue = list.get(13);
                        graphics.ShadowStyle noShadow = graphics.ShadowStyle.NONE;
                        NullableSaver shadowSaver = TextSavers.shadowSaver;
                        graphics.ShadowStyle shadow = Intrinsics.areEqual(shadowValue, noValue) || shadowValue == null ? null : (graphics.ShadowStyle) ((Function1) shadowSaver.restore).invoke(shadowValue);
                        // Colour, font size, letter spacing and background reach the constructor
                        // as packed longs. Every other style part is passed as its object or null.
                        return new SpanStyleValue(colorBits, fontSize, fontWeight, fontStyle, fontSynthesis, null, fontFeatureSettings, letterSpacing, baselineShift, geometricTransform, localeList, backgroundBits, textDecoration, shadow, 49184);
                    }
                // Restores platform paragraph options from two slots: 0 holds a required Boolean
                // include-padding flag and 1 a saved emoji-match value. The constructor takes the
                // emoji value first and the flag second, the reverse of the slot order.
                case 10:
                    {
                        o.getClass();
                        List list = (List) o;
                        Object paddingValue = list.get(0);
                        Boolean includePadding;
                        if (paddingValue != null) {
                            includePadding = (Boolean) paddingValue;
                        } else {
                            includePadding = null;
                        }
                        includePadding.getClass();
                        // The Boolean is unboxed after the null check; a non-Boolean slot has
                        // already failed at the cast.
                        boolean booleanValue = includePadding;
                        Object emojiValue = list.get(1);
                        NullableSaver emojiMatchSaver = PlatformTextSavers.emojiMatchSaver;
                        EmojiMatch emojiMatch;
                        if (Intrinsics.areEqual(emojiValue, Boolean.FALSE) || emojiValue == null) {
                            emojiMatch = null;
                        } else {
                            emojiMatch = (EmojiMatch) ((Function1) emojiMatchSaver.restore).invoke(emojiValue);
                        }
                        // Emoji matching must be present: FALSE or null become null and then throw
                        // here, so only the int value reaches the constructor.
                        emojiMatch.getClass();
                        int emojiMatchValue = emojiMatch.value;
                        return new PlatformParagraph(emojiMatchValue, booleanValue);
                    }
                // Unboxes a saved Integer into an EmojiMatch; null and non-Integer arguments fail
                // as in the other Integer cases.
                case 11:
                    {
                        o.getClass();
                        int intValue = (Integer) o;
                        return new EmojiMatch(intValue);
                    }
                // Unboxes a saved Integer into the LineBreaking mask that case 8 later reads back
                // through its mask field.
                case 12:
                    {
                        o.getClass();
                        int intValue = (Integer) o;
                        return new style.LineBreaking(intValue);
                    }
                // Restores text motion from two required slots: slot 0 holds the linearity,
                // restored by its saver, and slot 1 a Boolean subpixel flag.
                case 13:
                    {
                        o.getClass();
                        List list = (List) o;
                        Object linearityValue = list.get(0);
                        NullableSaver linearitySaver = PlatformTextSavers.linearitySaver;
                        style.MotionLinearity linearity;
                        if (Intrinsics.areEqual(linearityValue, Boolean.FALSE) || linearityValue == null) {
                            linearity = null;
                        } else {
                            linearity = (style.MotionLinearity) ((Function1) linearitySaver.restore).invoke(linearityValue);
                        }
                        linearity.getClass();
                        // Only the linearity's int value is kept; FALSE or null in slot 0 becomes
                        // null and throws at the dereference just above.
                        int linearityFlags = linearity.value;
                        Object subpixelValue = list.get(1);
                        Boolean subpixel;
                        if (subpixelValue != null) {
                            subpixel = (Boolean) subpixelValue;
                        } else {
                            subpixel = null;
                        }
                        subpixel.getClass();
                        boolean booleanValue = subpixel;
                        return new style.TextMotionStyle(linearityFlags, booleanValue);
                    }
                // Unboxes a saved Integer into a MotionLinearity, the object whose value field
                // case 13 reads.
                case 14:
                    {
                        o.getClass();
                        int intValue = (Integer) o;
                        return new style.MotionLinearity(intValue);
                    }
                // Module registration lives in its own method; this id is the only way to reach
                // it.
                case 15:
                    return defineModule(o);
                // Releases the holder's handle when one is set. A holder without a handle is left
                // unchanged, and a null holder throws NullPointerException when the field is read.
                case 16:
                    {
                        node.Handle handle = ((HandleHolder) o).handle;
                        if (handle != null) {
                            handle.release();
                        }
                        return unitResult;
                    }
                // Steps one level out of a context: a ContextWrapper yields its base context, and
                // any other context yields null. A null context throws at the getClass
                // dereference.
                case 17:
                    {
                        Context context = (Context) o;
                        context.getClass();
                        return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
                    }
                // Same step as case 17, reached through a separate id.
                case 18:
                    {
                        Context context = (Context) o;
                        context.getClass();
                        return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
                    }
                // The creation parameters are only null-checked; the model is built without
                // reading anything from them.
                case 19:
                    {
                        ((viewmodel.CreationParams) o).getClass();
                        return new navigation.NavStateModel();
                    }
                // Gives the same result as case 17 by way of a nullable wrapper local: a
                // non-wrapper context yields null.
                case 20:
                    {
                        Context context = (Context) o;
                        context.getClass();
                        ContextWrapper wrapper;
                        if (context instanceof ContextWrapper) {
                            wrapper = (ContextWrapper) context;
                        } else {
                            wrapper = null;
                        }
                        return wrapper != null ? wrapper.getBaseContext() : null;
                    }
                // Narrows a context to an Activity, or null when it is not one. No unwrapping
                // happens in this case.
                case 21:
                    {
                        Context context = (Context) o;
                        context.getClass();
                        return context instanceof Activity ? (Activity) context : null;
                    }
                // Reads the destination's parent field, one step up the navigation tree; a null
                // destination throws first.
                case 22:
                    {
                        navigation.Destination destination = (navigation.Destination) o;
                        destination.getClass();
                        return destination.parent;
                    }
                // For a graph, this looks up the node whose id matches the graph's start
                // destination id, so the result is whatever findNode returns for that id. A
                // destination that is not a graph yields null.
                case 23:
                    {
                        navigation.Destination destination = (navigation.Destination) o;
                        destination.getClass();
                        navigation.Destination startDestination;
                        if (destination instanceof navigation.DestinationGraph) {
                            navigation.DestinationGraph graph = (navigation.DestinationGraph) destination;
                            startDestination = graph.findNode(graph.startDestination.id);
                        } else {
                            startDestination = null;
                        }
                        return startDestination;
                    }
                // Moves one level up the view tree. A parent that is a ViewParent but not a View,
                // as at the top of a window's hierarchy, yields null.
                case 24:
                    {
                        View view = (View) o;
                        view.getClass();
                        ViewParent parent = view.getParent();
                        return parent instanceof View ? (View) parent : null;
                    }
                // Reads the navigation-controller tag stored under the view tag id. The tag may
                // hold a WeakReference or the controller itself. A cleared reference gives null
                // from get, and any other tag type gives null.
                case 25:
                    {
                        View view = (View) o;
                        view.getClass();
                        Object tag = view.getTag(R.id.nav_controller_view_tag);
                        return tag instanceof WeakReference ? (navigation.NavigationController) ((WeakReference) tag).get()
                                : tag instanceof navigation.NavigationController ? (navigation.NavigationController) tag : null;
                    }
                case 26:
                    {
                        ((viewmodel.CreationParams) o).getClass();
                        return new fragmentnav.FragmentNavigation.EntryStateModel();
                    }
                // Collects every distinct work_spec_id from SystemIdInfo as strings, in the order
                // the statement steps through them; an empty table gives an empty list.
                case 27:
                    {
                        sqlite.SqlConnection connection = (sqlite.SqlConnection) o;
                        connection.getClass();
                        sqlite.SqlStatement statement = connection.prepare("SELECT DISTINCT work_spec_id FROM SystemIdInfo");
                        ArrayList list;
                        // The finally block closes the statement whether the loop finishes or a
                        // step throws.
                        try {
                            list = new ArrayList<>();
                            while (statement.step()) {
                                // Column 0 is read because the query selects only that column.
                                list.add(statement.getText(0));
                            }
                        } finally {
                            statement.close();
                        }
                        return list;
                    }
                // Deletes every WorkProgress row. A single step executes the DELETE, and finally
                // closes the statement even when that step throws.
                case 28:
                    {
                        sqlite.SqlConnection connection = (sqlite.SqlConnection) o;
                        connection.getClass();
                        sqlite.SqlStatement statement = connection.prepare("DELETE FROM WorkProgress");
                        try {
                            statement.step();
                        } finally {
                            statement.close();
                        }
                        return unitResult;
                    }
                // Any id not matched above, negatives and values over 28 alike, lands here. It
                // loads every workspec row with state 0 and schedule_requested_at other than -1
                // into WorkSpecRecord objects.
                default:
                    {
                        sqlite.SqlConnection connection = (sqlite.SqlConnection) o;
                        connection.getClass();
                        sqlite.SqlStatement statement = connection.prepare("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at<>-1");
                        ArrayList list;
                        try {
                            // Every column index is resolved by name once, before any row is read,
                            // so the loop only does indexed reads.
                            int idColumn = dbutil.StatementColumns.indexOrThrow(statement, "id");
                            int stateColumn = dbutil.StatementColumns.indexOrThrow(statement, "state");
                            int workerClassColumn = dbutil.StatementColumns.indexOrThrow(statement, "worker_class_name");
                            int inputMergerColumn = dbutil.StatementColumns.indexOrThrow(statement, "input_merger_class_name");
                            int inputColumn = dbutil.StatementColumns.indexOrThrow(statement, "input");
                            int outputColumn = dbutil.StatementColumns.indexOrThrow(statement, "output");
                            int initialDelayColumn = dbutil.StatementColumns.indexOrThrow(statement, "initial_delay");
                            int intervalColumn = dbutil.StatementColumns.indexOrThrow(statement, "interval_duration");
                            int flexColumn = dbutil.StatementColumns.indexOrThrow(statement, "flex_duration");
                            int runAttemptColumn = dbutil.StatementColumns.indexOrThrow(statement, "run_attempt_count");
                            int backoffPolicyColumn = dbutil.StatementColumns.indexOrThrow(statement, "backoff_policy");
                            int backoffDelayColumn = dbutil.StatementColumns.indexOrThrow(statement, "backoff_delay_duration");
                            int lastEnqueueColumn = dbutil.StatementColumns.indexOrThrow(statement, "last_enqueue_time");
                            int retentionColumn = dbutil.StatementColumns.indexOrThrow(statement, "minimum_retention_duration");
                            int scheduleRequestedColumn = dbutil.StatementColumns.indexOrThrow(statement, "schedule_requested_at");
                            int foregroundColumn = dbutil.StatementColumns.indexOrThrow(statement, "run_in_foreground");
                            int quotaPolicyColumn = dbutil.StatementColumns.indexOrThrow(statement, "out_of_quota_policy");
                            int periodCountColumn = dbutil.StatementColumns.indexOrThrow(statement, "period_count");
                            int generationColumn = dbutil.StatementColumns.indexOrThrow(statement, "generation");
                            int overrideColumn = dbutil.StatementColumns.indexOrThrow(statement, "next_schedule_time_override");
                            int overrideGenerationColumn = dbutil.StatementColumns.indexOrThrow(statement, "next_schedule_time_override_generation");
                            int stopReasonColumn = dbutil.StatementColumns.indexOrThrow(statement, "stop_reason");
                            int traceTagColumn = dbutil.StatementColumns.indexOrThrow(statement, "trace_tag");
                            int backoffInterruptionsColumn = dbutil.StatementColumns.indexOrThrow(statement, "backoff_on_system_interruptions");
                            int networkTypeColumn = dbutil.StatementColumns.indexOrThrow(statement, "required_network_type");
                            int networkRequestColumn = dbutil.StatementColumns.indexOrThrow(statement, "required_network_request");
                            int chargingColumn = dbutil.StatementColumns.indexOrThrow(statement, "requires_charging");
                            int deviceIdleColumn = dbutil.StatementColumns.indexOrThrow(statement, "requires_device_idle");
                            int batteryColumn = dbutil.StatementColumns.indexOrThrow(statement, "requires_battery_not_low");
                            int storageColumn = dbutil.StatementColumns.indexOrThrow(statement, "requires_storage_not_low");
                            int contentUpdateDelayColumn = dbutil.StatementColumns.indexOrThrow(statement, "trigger_content_update_delay");
                            int maxContentDelayColumn = dbutil.StatementColumns.indexOrThrow(statement, "trigger_max_content_delay");
                            int contentTriggersColumn = dbutil.StatementColumns.indexOrThrow(statement, "content_uri_triggers");
                            // The list is created inside the try, so finally closes the statement
                            // even if a column lookup above throws.
                            list = new ArrayList<>();
                            while (statement.step()) {
                                String workId = statement.getText(idColumn);
                                // Enum-like columns, namely state, backoff policy, quota policy
                                // and network type, are read as longs, narrowed to int and mapped
                                // to values through WorkConverters.
                                work.WorkStateValue state = workconv.WorkConverters.toState((int) statement.getLong(stateColumn));
                                String workerClassName = statement.getText(workerClassColumn);
                                String inputMergerClassName = statement.getText(inputMergerColumn);
                                byte[] blob = statement.getBlob(inputColumn);
                                work.WorkData emptyData = work.WorkData.EMPTY;
                                // The input and output blobs are each decoded with
                                // DataBytes.fromBytes.
                                work.WorkData input = workimpl.DataBytes.fromBytes(blob);
                                work.WorkData output = workimpl.DataBytes.fromBytes(statement.getBlob(outputColumn));
                                long initialDelay = statement.getLong(initialDelayColumn);
                                long intervalDuration = statement.getLong(intervalColumn);
                                long flexDuration = statement.getLong(flexColumn);
                                int runAttemptCount = (int) statement.getLong(runAttemptColumn);
                                work.BackoffKind backoffPolicy = workconv.WorkConverters.toBackoffKind((int) statement.getLong(backoffPolicyColumn));
                                long backoffDelay = statement.getLong(backoffDelayColumn);
                                long lastEnqueueTime = statement.getLong(lastEnqueueColumn);
                                long minimumRetention = statement.getLong(retentionColumn);
                                long scheduleRequestedAt = statement.getLong(scheduleRequestedColumn);
                                // Boolean columns are stored as integers: any nonzero value reads
                                // as true and 0 as false.
                                boolean runInForeground = (int) statement.getLong(foregroundColumn) != 0;
                                work.QuotaPolicy quotaPolicy = workconv.WorkConverters.toQuotaPolicy((int) statement.getLong(quotaPolicyColumn));
                                int periodCount = (int) statement.getLong(periodCountColumn);
                                int generation = (int) statement.getLong(generationColumn);
                                long scheduleOverride = statement.getLong(overrideColumn);
                                int scheduleOverrideGeneration = (int) statement.getLong(overrideGenerationColumn);
                                int stopReason = (int) statement.getLong(stopReasonColumn);
                                // trace_tag is nullable: an SQL NULL becomes a null String instead
                                // of going through getText.
                                String traceTag = statement.isNull(traceTagColumn) ? null : statement.getText(traceTagColumn);
                                Number backoffInterruptionsNumber;
                                if (statement.isNull(backoffInterruptionsColumn)) {
                                    backoffInterruptionsNumber = null;
                                } else {
                                    backoffInterruptionsNumber = (int) statement.getLong(backoffInterruptionsColumn);
                                }
                                // backoff_on_system_interruptions is three-valued: NULL gives
                                // null, 0 gives FALSE, and any nonzero value, for example 1, gives
                                // TRUE.
                                Boolean backoffOnInterruptions = backoffInterruptionsNumber != null ? Boolean.valueOf(backoffInterruptionsNumber.intValue() != 0) : null;
                                work.NetworkKind networkType = workconv.WorkConverters.toNetworkKind((int) statement.getLong(networkTypeColumn));
                                workutil.NetworkRequestHolder networkRequest = workconv.WorkConverters.toNetworkRequest(statement.getBlob(networkRequestColumn));
                                boolean requiresCharging = (int) statement.getLong(chargingColumn) != 0;
                                boolean requiresDeviceIdle = (int) statement.getLong(deviceIdleColumn) != 0;
                                boolean requiresBatteryNotLow = (int) statement.getLong(batteryColumn) != 0;
                                boolean requiresStorageNotLow = (int) statement.getLong(storageColumn) != 0;
                                long contentUpdateDelay = statement.getLong(contentUpdateDelayColumn);
                                long maxContentDelay = statement.getLong(maxContentDelayColumn);
                                // The content URI triggers blob is decoded into an ordered
                                // LinkedHashSet, which then becomes part of the constraints.
                                LinkedHashSet contentTriggers = workconv.WorkConverters.toContentUriTriggers(statement.getBlob(contentTriggersColumn));
                                // The nine constraint columns are grouped into one WorkConstraints
                                // object before the record is built.
                                work.WorkConstraints constraints = new work.WorkConstraints(networkRequest, networkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, contentUpdateDelay, maxContentDelay, contentTriggers);
                                // The record constructor takes its fields by position, and many of
                                // them are long or int. Swapping two arguments of the same type
                                // would still compile but would put a value in the wrong field.
                                list.add(new workmodel.WorkSpecRecord(workId, state, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelay, lastEnqueueTime, minimumRetention,
                                        scheduleRequestedAt, runInForeground, quotaPolicy, periodCount, generation, scheduleOverride, scheduleOverrideGeneration, stopReason, traceTag, backoffOnInterruptions));
                            }
                        } finally {
                            statement.close();
                        }
                        return list;
                    }
            }
        } catch (Throwable thrown) {
            // Rethrows the caught throwable unchanged. Throwing the helper's declared return value
            // lets the compiler see that this path never completes normally.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the compiler accepts the throw
        // without a throws clause. The cast is erased at runtime, so the original throwable,
        // checked or not, propagates as is, and the method never returns a value.
        throw (T) thrown;
    }
}
