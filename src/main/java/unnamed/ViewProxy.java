/*
 * Moxy view state for NotificationView: each view method builds a command holding its arguments,
 * hands it to the command queue and forwards the call to every attached view. The queue keeps each
 * command according to the strategy class given to it, so a view that attaches later can have the
 * commands replayed through apply. SetIndex, Hide, Next and Reset share one strategy class, while
 * Clear and Notification share another.
 */
package unnamed;

import com.dravavo.app.entity.NotificationMessage;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

import security.crypto.StringDecoder;

public class ViewProxy extends MvpViewState<NotificationView> implements NotificationView {
   public ViewProxy() {
   }

   /**
    * Every view method here follows the same pattern: queue the command, stop if no view is
    * attached, and otherwise call each view and then run afterApply.
    */
   @Override
   public void setIndex(int index) {
      final ViewProxy.SetIndexCommand command = new ViewProxy.SetIndexCommand(index);
      // beforeApply runs before the no-view check, so the command is queued even when nothing is
      // attached and can be replayed once a view attaches.
      viewCommands.beforeApply(command);
      if (hasNotView()) {
         return;
      }

      for (NotificationView view : views) {
         view.setIndex(index);
      }

      // afterApply runs only after the call has reached the attached views, and the early return
      // above skips it.
      viewCommands.afterApply(command);
   }

   @Override
   public void clear() {
      final ViewProxy.ClearCommand command = new ViewProxy.ClearCommand();
      viewCommands.beforeApply(command);
      if (hasNotView()) {
         return;
      }

      for (NotificationView view : views) {
         view.clear();
      }

      viewCommands.afterApply(command);
   }

   @Override
   public void hide() {
      final ViewProxy.HideCommand command = new ViewProxy.HideCommand();
      viewCommands.beforeApply(command);
      if (hasNotView()) {
         return;
      }

      for (NotificationView view : views) {
         view.hide();
      }

      viewCommands.afterApply(command);
   }

   @Override
   public void reset() {
      final ViewProxy.ResetCommand command = new ViewProxy.ResetCommand();
      viewCommands.beforeApply(command);
      if (hasNotView()) {
         return;
      }

      for (NotificationView view : views) {
         view.reset();
      }

      viewCommands.afterApply(command);
   }

   @Override
   public void next() {
      final ViewProxy.NextCommand command = new ViewProxy.NextCommand();
      viewCommands.beforeApply(command);
      if (hasNotView()) {
         return;
      }

      for (NotificationView view : views) {
         view.next();
      }

      viewCommands.afterApply(command);
   }

   @Override
   public void showNotification(NotificationMessage message, String date, String trainNumberAndSupplier) {
      // Keeps the message, date and train number with supplier so that apply can repeat the exact
      // call later.
      final ViewProxy.NotificationCommand command = new ViewProxy.NotificationCommand(message, date, trainNumberAndSupplier);
      viewCommands.beforeApply(command);
      if (hasNotView()) {
         return;
      }

      for (NotificationView view : views) {
         view.showNotification(message, date, trainNumberAndSupplier);
      }

      viewCommands.afterApply(command);
   }

   public ViewProxy(int i) {
   }

   /**
    * Command for setIndex, storing the index so that a replay passes the same value.
    */
   public class SetIndexCommand extends ViewCommand<NotificationView> {
      public final int index;

      public SetIndexCommand(int index) {
         // The decoded string is the command's tag, and the class is the strategy that decides how
         // the queue keeps the command.
         super(StringDecoder.decode("PVCPK1"), iqdFo0.aPMYh8.nkv3J4.l4AjG8.class);
         this.index = index;
      }

      @Override
      public void apply(NotificationView view) {
         view.setIndex(index);
      }
   }

   public class ClearCommand extends ViewCommand<NotificationView> {
      public ClearCommand() {
         super(StringDecoder.decode("PVC11x"), iqdFo0.aPMYh8.nkv3J4.bg0WG9.class);
      }

      @Override
      public void apply(NotificationView view) {
         view.clear();
      }
   }

   /**
    * Uses the same strategy class as ClearCommand, unlike the other commands.
    */
   public class NotificationCommand extends ViewCommand<NotificationView> {
      public final NotificationMessage message;
      public final String date;
      public final String trainNumberAndSupplier;

      public NotificationCommand(NotificationMessage message, String date, String trainNumberAndSupplier) {
         super(StringDecoder.decode("PVC9vx"), iqdFo0.aPMYh8.nkv3J4.bg0WG9.class);
         this.message = message;
         this.date = date;
         this.trainNumberAndSupplier = trainNumberAndSupplier;
      }

      @Override
      public void apply(NotificationView view) {
         view.showNotification(message, date, trainNumberAndSupplier);
      }
   }

   public class HideCommand extends ViewCommand<NotificationView> {
      public HideCommand() {
         super(StringDecoder.decode("PVCOCJ"), iqdFo0.aPMYh8.nkv3J4.l4AjG8.class);
      }

      @Override
      public void apply(NotificationView view) {
         view.hide();
      }
   }

   public class NextCommand extends ViewCommand<NotificationView> {
      public NextCommand() {
         super(StringDecoder.decode("PVC1eH"), iqdFo0.aPMYh8.nkv3J4.l4AjG8.class);
      }

      @Override
      public void apply(NotificationView view) {
         view.next();
      }
   }

   public class ResetCommand extends ViewCommand<NotificationView> {
      public ResetCommand() {
         super(StringDecoder.decode("PVCBG"), iqdFo0.aPMYh8.nkv3J4.l4AjG8.class);
      }

      @Override
      public void apply(NotificationView view) {
         view.reset();
      }
   }
}
