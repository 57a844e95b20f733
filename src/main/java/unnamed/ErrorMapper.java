/*
 * Passes a thrown error to AlertListPresenter.handleError and returns its result; the argument
 * must be a Throwable or the cast fails.
 */
package unnamed;

import renteLio.n1spo6.me9bK9.klQgT6.AlertListPresenter;

public final class ErrorMapper implements ActionHandler {
   public ErrorMapper() {
   }

   @Override
   public final Object invoke(Object error) {
      return AlertListPresenter.handleError((Throwable)error);
   }

   public ErrorMapper(int unused) {
   }
}
