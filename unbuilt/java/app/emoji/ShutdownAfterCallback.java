/*
 * Wraps an ai.a_2 callback so that the executor is shut down after either outcome, whether A with
 * a failure or B with the loaded repository. The finally blocks shut it down even when the
 * delegate throws.
 */
package app.emoji;

import java.util.concurrent.ThreadPoolExecutor;

public final class ShutdownAfterCallback extends ai.a_2 {

  public final ai.a_2 delegate;

  public final ThreadPoolExecutor executor;

  public ShutdownAfterCallback(ai.a_2 delegate, ThreadPoolExecutor executor) {
    super(10);
    this.delegate = delegate;
    this.executor = executor;
  }

  @Override
  public final void A(Throwable throwable) {
    ThreadPoolExecutor te = executor;

    try {
      delegate.A(throwable);
    } finally {
      te.shutdown();
    }
  }

  @Override
  public final void B(rh.c_2 metadataRepo) {
    ThreadPoolExecutor te = executor;

    try {
      delegate.B(metadataRepo);
    } finally {
      te.shutdown();
    }
  }
}
