/*
 * Pairs a bounds value with a continuation and gives the pair a readable debug string built from
 * both.
 */
package app.scroll;

public final class RequestInfo {
  public final h0.a_2 bounds;
  public final ig.i_2 continuation;

  public RequestInfo(h0.a_2 bounds, ig.i_2 continuation) {
    this.bounds = bounds;
    this.continuation = continuation;
  }

  // hash code in hex, coroutine name when present, current bounds and continuation
  @Override
  public final String toString() {
    // The name comes from the continuation context's element keyed by ig.u_2.p; when that element
    // is absent, no bracketed name is printed.
    ig.u_2 taggedName = (ig.u_2) this.continuation.r.k(ig.u_2.p);
    String label;
    if (taggedName != null) {
      label = taggedName.o;
    } else {
      label = null;
    }
    StringBuilder segment = new StringBuilder();
    segment.append("Request@");
    int codeValue = this.hashCode();
    yi.c_2.i(16);
    // The hash code is printed in base 16, so a hash of 255 gives "Request@ff".
    String codeText = Integer.toString(codeValue, 16);

    codeText.getClass();
    segment.append(codeText);
    String label2 = "(";
    if (label != null) {
      // With a name such as load the text reads "Request@ff[load](currentBounds()=...", and
      // without one it reads "Request@ff(currentBounds()=...".
      label2 = o9.z_2.j("[", label, "](");
    }
    segment.append(label2);
    segment.append("currentBounds()=");
    segment.append(this.bounds.b());
    segment.append(", continuation=");
    ig.i_2 flow = this.continuation;
    segment.append(flow);
    segment.append(')');

    return segment.toString();
  }
}
