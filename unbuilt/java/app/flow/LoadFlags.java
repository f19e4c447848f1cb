/*
 * Listener that sets two flags to true as a load starts and finishes; nothing here clears them.
 */
package app.flow;

public final class LoadFlags implements LoadListener {
  public boolean hasFinished;
  public boolean hasStarted;

  @Override
  public final void onStart() {
    this.hasStarted = true;
  }

  @Override
  public final void onFinish() {
    this.hasFinished = true;
  }
}
