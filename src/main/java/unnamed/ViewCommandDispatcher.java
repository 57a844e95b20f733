/*
 * Acts as a TripView that passes each call on to every attached view and also gives viewCommands a
 * command object for that call. Each of the 16 TripView methods follows the same steps. It builds
 * the matching inner command from its arguments, passes it to viewCommands.beforeApply, and
 * returns early if hasNotView() is true. Otherwise it calls the same method with the same
 * arguments on each element of views, then passes the command to viewCommands.afterApply. views,
 * viewCommands and hasNotView are inherited, not declared here.
 */
package unnamed;

import com.dravavo.app.common.interceptor.UrlResolution;
import com.dravavo.app.triprefresh.summary.TripSummaryParams;

import iqdFo0.aPMYh8.nkv3J4.bg0WG9;
import iqdFo0.aPMYh8.nkv3J4.l4AjG8;
import iqdFo0.aPMYh8.oGSZp8;
import iqdFo0.aPMYh8.s5R605;

import app.core.feature.trip.data.api.model.AccessMode;
import app.core.feature.trip.data.api.model.Trip;
import app.core.feature.trip.data.api.model.TripItem;

import crypto.strings.StringDecoder;

public class ViewCommandDispatcher extends oGSZp8<TripView> implements TripView {

   /**
    * Holds an addEntryAt call: item, type, value, insert position and access mode, all fixed at
    * construction; apply passes them unchanged to the single view it is given.
    */
   public class AddEntryAtCommand extends s5R605<TripView> {
      public final TripItem tripItem;
      public final String type;
      public final String value;
      public final int index;
      public final AccessMode details;

      public AddEntryAtCommand(TripItem tripItem, String type, String value
      , int index, AccessMode details) {
         // Like every command here, it passes a decoded string and a class token to s5R605. Only
         // HideLoading, ShowEmpty and ShowLoading use l4AjG8.class; the other thirteen use
         // bg0WG9.class.
         super(StringDecoder.decode("PVCuoX"), bg0WG9.class);
         this.tripItem = tripItem;
         this.type = type;
         this.value = value;
         this.index = index;
         this.details = details;
      }

      @Override
      public void apply(TripView mvpView) {
         mvpView.addEntryAt(this.tripItem, this.type, this.value, this.index, this.details);
      }
   }

   /**
    * Holds the same three values as AddEntryAtCommand, without position or access mode, and
    * replays them through addEntry.
    */
   public class AddEntryCommand extends s5R605<TripView> {
      public final TripItem tripItem;
      public final String type;
      public final String value;

      public AddEntryCommand(TripItem tripItem, String type, String value) {
         super(StringDecoder.decode("PVCRfb"), bg0WG9.class);
         this.tripItem = tripItem;
         this.type = type;
         this.value = value;
      }

      @Override
      public void apply(TripView mvpView) {
         mvpView.addEntry(this.tripItem, this.type, this.value);
      }
   }

   /**
    * Holds the UrlResolution given to applyInterceptor so that apply can hand it to one view.
    */
   public class ApplyInterceptorCommand extends s5R605<TripView> {
      public final UrlResolution interceptor;

      public ApplyInterceptorCommand(UrlResolution interceptor) {
         super(StringDecoder.decode("PVCTdJ"), bg0WG9.class);
         this.interceptor = interceptor;
      }

      @Override
      public void apply(TripView mvpView) {
         mvpView.applyInterceptor(this.interceptor);
      }
   }

   /**
    * Carries no data; apply clears the entries of the view it receives.
    */
   public class ClearEntriesCommand extends s5R605<TripView> {
      public ClearEntriesCommand() {
         super(StringDecoder.decode("PVC2xE"), bg0WG9.class);
      }

      @Override
      public void apply(TripView mvpView) {
         mvpView.clearEntries();
      }
   }

   /**
    * One of three commands built with l4AjG8.class, with ShowLoadingCommand and ShowEmptyCommand.
    */
   public class HideLoadingCommand extends s5R605<TripView> {
      public HideLoadingCommand() {
         super(StringDecoder.decode("PVC97d"), l4AjG8.class);
      }

      @Override
      public void apply(TripView mvpView) {
         mvpView.hideLoading();
      }
   }

   /**
    * No-argument command whose apply triggers refresh on one view.
    */
   public class RefreshCommand extends s5R605<TripView> {
      public RefreshCommand() {
         super(StringDecoder.decode("PVCkp7"), bg0WG9.class);
      }

      @Override
      public void apply(TripView mvpView) {
         mvpView.refresh();
      }
   }

   /**
    * Holds a key and value for setLabel, stored as given.
    */
   public class SetLabelCommand extends s5R605<TripView> {
      public final String key;
      public final String value;

      public SetLabelCommand(String key, String value) {
         super(StringDecoder.decode("PVCRyY"), bg0WG9.class);
         this.key = key;
         this.value = value;
      }

      @Override
      public void apply(TripView mvpView) {
         mvpView.setLabel(this.key, this.value);
      }
   }

   /**
    * Replays through showActionButton, with the same item, type and value as AddEntryCommand.
    */
   public class ShowActionCommand extends s5R605<TripView> {
      public final TripItem tripItem;
      public final String type;
      public final String value;

      public ShowActionCommand(TripItem tripItem, String type, String value) {
         super(StringDecoder.decode("PVCkpv"), bg0WG9.class);
         this.tripItem = tripItem;
         this.type = type;
         this.value = value;
      }

      @Override
      public void apply(TripView mvpView) {
         mvpView.showActionButton(this.tripItem, this.type, this.value);
      }
   }

   /**
    * Pairs a Trip with an AccessMode for showDetails; UpdateSummaryCommand holds the same two
    * types but calls updateSummary.
    */
   public class ShowDetailsCommand extends s5R605<TripView> {
      public final Trip header;
      public final AccessMode details;

      public ShowDetailsCommand(Trip header, AccessMode details) {
         super(StringDecoder.decode("PVCPEg"), bg0WG9.class);
         this.header = header;
         this.details = details;
      }

      @Override
      public void apply(TripView mvpView) {
         mvpView.showDetails(this.header, this.details);
      }
   }

   /**
    * Holds the SearchType value passed to showDialog.
    */
   public class ShowDialogCommand extends s5R605<TripView> {
      public final SearchType dialog;

      public ShowDialogCommand(SearchType dialog) {
         super(StringDecoder.decode("PVCRrN"), bg0WG9.class);
         this.dialog = dialog;
      }

      @Override
      public void apply(TripView mvpView) {
         mvpView.showDialog(this.dialog);
      }
   }

   /**
    * Parameterless, and built with l4AjG8.class like HideLoadingCommand.
    */
   public class ShowEmptyCommand extends s5R605<TripView> {
      public ShowEmptyCommand() {
         super(StringDecoder.decode("PVCPl1"), l4AjG8.class);
      }

      @Override
      public void apply(TripView mvpView) {
         mvpView.showEmpty();
      }
   }

   /**
    * Parameterless counterpart of HideLoadingCommand, also built with l4AjG8.class.
    */
   public class ShowLoadingCommand extends s5R605<TripView> {
      public ShowLoadingCommand() {
         super(StringDecoder.decode("PVCfoC"), l4AjG8.class);
      }

      @Override
      public void apply(TripView mvpView) {
         mvpView.showLoading();
      }
   }

   /**
    * Holds the message text passed to showMessage.
    */
   public class ShowMessageCommand extends s5R605<TripView> {
      public final String message;

      public ShowMessageCommand(String message) {
         super(StringDecoder.decode("PVCnli"), bg0WG9.class);
         this.message = message;
      }

      @Override
      public void apply(TripView mvpView) {
         mvpView.showMessage(this.message);
      }
   }

   /**
    * Holds the TripSummaryParams passed to showSummary.
    */
   public class ShowSummaryCommand extends s5R605<TripView> {
      public final TripSummaryParams params;

      public ShowSummaryCommand(TripSummaryParams params) {
         super(StringDecoder.decode("PVC3pQ"), bg0WG9.class);
         this.params = params;
      }

      @Override
      public void apply(TripView mvpView) {
         mvpView.showSummary(this.params);
      }
   }

   /**
    * Holds the title string passed to showTitle.
    */
   public class ShowTitleCommand extends s5R605<TripView> {
      public final String title;

      public ShowTitleCommand(String title) {
         super(StringDecoder.decode("PVC9NN"), bg0WG9.class);
         this.title = title;
      }

      @Override
      public void apply(TripView mvpView) {
         mvpView.showTitle(this.title);
      }
   }

   /**
    * Holds the same Trip and AccessMode pair as ShowDetailsCommand, but apply calls updateSummary.
    */
   public class UpdateSummaryCommand extends s5R605<TripView> {
      public final Trip header;
      public final AccessMode details;

      public UpdateSummaryCommand(Trip header, AccessMode details) {
         super(StringDecoder.decode("PVCMgc"), bg0WG9.class);
         this.header = header;
         this.details = details;
      }

      @Override
      public void apply(TripView mvpView) {
         mvpView.updateSummary(this.header, this.details);
      }
   }

   public ViewCommandDispatcher() {
   }

   public ViewCommandDispatcher(int ignored) {
   }

   @Override
   public void applyInterceptor(UrlResolution interceptor) {
      // Example: with two views attached, the command goes to beforeApply, applyInterceptor runs
      // on both views in iteration order, then afterApply runs. With no view attached, only
      // beforeApply runs.
      ApplyInterceptorCommand command = new ViewCommandDispatcher.ApplyInterceptorCommand(interceptor);
      // beforeApply comes before the view check, so viewCommands receives the command even when no
      // view is attached.
      this.viewCommands.beforeApply(command);
      // When hasNotView() is true the method returns here, and afterApply is skipped for this
      // call.
      if (this.hasNotView()) {
         return;
      }

      // Views get the original arguments directly, not through command.apply; the command object
      // only goes to viewCommands.
      for (TripView mvpView : this.views) {
         mvpView.applyInterceptor(interceptor);
      }

      // Runs only after every view has returned; an exception from any view skips it.
      this.viewCommands.afterApply(command);
   }

   @Override
   public void showDetails(Trip header, AccessMode details) {
      // The same before, check, loop and after order applies, and header and details reach each
      // view untouched.
      ShowDetailsCommand command = new ViewCommandDispatcher.ShowDetailsCommand(header, details);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for (TripView mvpView : this.views) {
         mvpView.showDetails(header, details);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public void showTitle(String title) {
      ShowTitleCommand command = new ViewCommandDispatcher.ShowTitleCommand(title);
      // Called even if no view is attached, so viewCommands sees every title change.
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      // Each view receives the same title reference.
      for (TripView mvpView : this.views) {
         mvpView.showTitle(title);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public void addEntry(TripItem tripItem, String type, String value) {
      // The command is built before the view check, so it exists even when the method returns
      // early.
      ViewCommandDispatcher.AddEntryCommand command = new ViewCommandDispatcher.AddEntryCommand(tripItem, type, value);
      this.viewCommands.beforeApply(command);

      if (this.hasNotView()) {
         return;
      }

      // With three views, addEntry runs three times with identical arguments.
      for (TripView mvpView : this.views) {
         mvpView.addEntry(tripItem, type, value);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public void addEntryAt(TripItem tripItem, String type, String value
   , int index, AccessMode details) {
      // index and details are stored in the command as well as passed to the views.
      ViewCommandDispatcher.AddEntryAtCommand command = new ViewCommandDispatcher.AddEntryAtCommand(tripItem, type, value, index, details);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for (TripView mvpView : this.views) {
         // index is passed as received; this method does not check its range.
         mvpView.addEntryAt(tripItem, type, value, index, details);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public void clearEntries() {
      ViewCommandDispatcher.ClearEntriesCommand command = new ViewCommandDispatcher.ClearEntriesCommand();
      // ClearEntriesCommand carries no data, yet it still goes through beforeApply and afterApply
      // like the others.
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for (TripView mvpView : this.views) {
         mvpView.clearEntries();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public void setLabel(String key, String value) {
      ViewCommandDispatcher.SetLabelCommand command = new ViewCommandDispatcher.SetLabelCommand(key, value);
      // The key and value are captured in the command before the views are updated.
      this.viewCommands.beforeApply(command);

      if (this.hasNotView()) {
         return;
      }

      for (TripView mvpView : this.views) {
         mvpView.setLabel(key, value);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public void showMessage(String message) {
      ViewCommandDispatcher.ShowMessageCommand command = new ViewCommandDispatcher.ShowMessageCommand(message);
      // The same message instance goes to the command and to every view.
      this.viewCommands.beforeApply(command);

      if (this.hasNotView()) {
         return;
      }

      for (TripView mvpView : this.views) {
         mvpView.showMessage(message);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public void hideLoading() {
      // This is one of the three methods whose command uses l4AjG8.class.
      ViewCommandDispatcher.HideLoadingCommand command = new ViewCommandDispatcher.HideLoadingCommand();
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for (TripView mvpView : this.views) {
         mvpView.hideLoading();
      }

      // Without views, hideLoading never reaches afterApply.
      this.viewCommands.afterApply(command);
   }

   @Override
   public void refresh() {
      ViewCommandDispatcher.RefreshCommand command = new ViewCommandDispatcher.RefreshCommand();
      // refresh takes no arguments, but it still builds and passes a RefreshCommand to
      // viewCommands.
      this.viewCommands.beforeApply(command);

      if (this.hasNotView()) {
         return;
      }

      for (TripView mvpView : this.views) {
         mvpView.refresh();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public void showLoading() {
      ViewCommandDispatcher.ShowLoadingCommand command = new ViewCommandDispatcher.ShowLoadingCommand();
      // Uses the same l4AjG8.class command family as hideLoading and showEmpty.
      this.viewCommands.beforeApply(command);

      if (this.hasNotView()) {
         return;
      }

      for (TripView mvpView : this.views) {
         mvpView.showLoading();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public void showDialog(SearchType dialog) {
      // dialog is stored in the command, then handed to each view.
      ShowDialogCommand command = new ViewCommandDispatcher.ShowDialogCommand(dialog);
      this.viewCommands.beforeApply(command);

      if (this.hasNotView()) {
         return;
      }

      for (TripView mvpView : this.views) {
         mvpView.showDialog(dialog);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public void updateSummary(Trip header, AccessMode details) {
      // Same argument types as showDetails, but routed to updateSummary on every view.
      ViewCommandDispatcher.UpdateSummaryCommand command = new ViewCommandDispatcher.UpdateSummaryCommand(header, details);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for (TripView mvpView : this.views) {
         mvpView.updateSummary(header, details);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public void showSummary(TripSummaryParams params) {
      ShowSummaryCommand command = new ViewCommandDispatcher.ShowSummaryCommand(params);
      // params goes to viewCommands through the command and to the views directly.
      this.viewCommands.beforeApply(command);

      if (this.hasNotView()) {
         return;
      }

      for (TripView mvpView : this.views) {
         mvpView.showSummary(params);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public void showEmpty() {
      ShowEmptyCommand command = new ViewCommandDispatcher.ShowEmptyCommand();
      // ShowEmptyCommand is the third command built with l4AjG8.class.
      this.viewCommands.beforeApply(command);

      if (this.hasNotView()) {
         return;
      }

      for (TripView mvpView : this.views) {
         mvpView.showEmpty();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public void showActionButton(TripItem tripItem, String type, String value) {
      // Builds ShowActionCommand, whose apply calls showActionButton.
      ViewCommandDispatcher.ShowActionCommand command = new ViewCommandDispatcher.ShowActionCommand(tripItem, type, value);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for (TripView mvpView : this.views) {
         mvpView.showActionButton(tripItem, type, value);
      }

      // As in every method here, afterApply is reached only when at least one view was present.
      this.viewCommands.afterApply(command);
   }
}
