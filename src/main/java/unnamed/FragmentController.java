/*
 * Drives fragments through one object, created around a FragmentHost: most lookups and dispatch
 * calls forward to that host's fragment manager. Fragments see lifecycle events in the order the
 * caller invokes the dispatch methods. Several deprecated entry points keep empty bodies, fixed
 * return values or thrown exceptions, while saving and restoring state pass through Parcelable and
 * FragmentNonConfig objects.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import crypto.strings.StringDecoder;

public class FragmentController {

  public final FragmentHost<?> host;

  @NonNull
  public static FragmentController createFor(@NonNull FragmentHost<?> host) {
    Checks.requireNonNull(host, StringDecoder.decode("PVCTL1"));
    return new FragmentController(host);
  }

  public FragmentController(FragmentHost<?> host) {
    this.host = host;
  }

  @Nullable
  public Fragment findFragmentByTag(@NonNull String tag) {
    return this.host.fragmentManager.i0(tag);
  }

  @NonNull
  public List<Fragment> getFragments(@SuppressLint(value = {"UnknownNullness"}) List<Fragment> list) {
    return this.host.fragmentManager.o0();
  }

  public int getActiveFragmentsCount() {
    return this.host.fragmentManager.n0();
  }

  @NonNull
  public FragmentManager getSupportFragmentManager() {
    return this.host.fragmentManager;
  }

  @Deprecated
  @SuppressLint(value = {"UnknownNullness"})
  public LoaderManager getLoaderManager() {
    throw new UnsupportedOperationException(StringDecoder.decode("PVCTLU"));
  }

  public void dispatchCreate() {
    this.host.fragmentManager.M0();
  }

  @Nullable
  public View dispatchCreateView(@Nullable View parent, @NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
    // Calls onCreateView on the object that t0 returns and passes all four arguments through.
    return this.host.fragmentManager.t0().onCreateView(parent, name, context, attrs);
  }

  /**
   * This method, the other on*Legacy methods, setSavedStateLegacy and dumpLegacy have empty bodies
   * and change no state.
   */
  @Deprecated
  public void onAttachLegacy() {
  }

  @Deprecated
  public void restoreSaveState(@Nullable Parcelable state, @Nullable FragmentNonConfig nonConfig) {
    this.host.fragmentManager.X0(state, nonConfig);
  }

  @Deprecated
  public void restoreAllState(@Nullable Parcelable state, @Nullable List<Fragment> saved) {
    // Wraps the saved fragment list in a FragmentNonConfig whose other two parts are null, then
    // takes the same restore call as restoreSaveState.
    this.host.fragmentManager.X0(state, new FragmentNonConfig(saved, null, null));
  }

  @Deprecated
  public void setSavedStateLegacy(@SuppressLint(value = {"UnknownNullness"}) SimpleArrayMap<String, LoaderManager> loaders) {
  }

  @Deprecated
  public void restoreHostState(@Nullable Parcelable state) {
    // Restoring from a Parcelable alone requires the host to implement ViewModelStoreOwner;
    // otherwise IllegalStateException is thrown before the fragment manager is called.
    if (!(this.host instanceof ViewModelStoreOwner)) {
      throw new IllegalStateException(StringDecoder.decode("PVCTLM"));
    }
    this.host.fragmentManager.Z0(state);
  }

  @Deprecated
  @Nullable
  public SimpleArrayMap<String, LoaderManager> getSavedState() {
    // Returns null in every case.
    return null;
  }

  @Deprecated
  @Nullable
  public FragmentNonConfig getSavedStateNonConfig() {
    return this.host.fragmentManager.b1();
  }

  @Deprecated
  @Nullable
  public List<Fragment> getAddedFragments() {
    // Returns a new ArrayList copied from the non-config fragment list, or null when the manager
    // returns no non-config or that non-config has no list.
    FragmentNonConfig nonConfig = this.host.fragmentManager.b1();
    if (nonConfig != null && nonConfig.fragments != null) {
      return new ArrayList<>(nonConfig.fragments);
    }
    return null;
  }

  @Deprecated
  @Nullable
  public Parcelable saveAllState() {
    return this.host.fragmentManager.d1();
  }

  public void attachFragment(@Nullable Fragment fragment) {
    FragmentHost<?> host = this.host;
    host.fragmentManager.o(host, host, fragment);
  }

  public void dispatchResume() {
    this.host.fragmentManager.A();
  }

  @Deprecated
  public void dispatchConfigurationChanged(@NonNull Configuration newConfig) {
    // This method, dispatchPause, dispatchMultiWindowModeChanged and
    // dispatchPictureInPictureModeChanged each pass true as a final extra argument.
    this.host.fragmentManager.dispatchConfigurationChanged(newConfig, true);
  }

  public boolean dispatchContextItemSelected(@NonNull MenuItem item) {
    return this.host.fragmentManager.D(item);
  }

  public void dispatchDestroyView() {
    this.host.fragmentManager.E();
  }

  @Deprecated
  public boolean dispatchCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
    return this.host.fragmentManager.dispatchCreateOptionsMenu(menu, inflater);
  }

  public void dispatchDestroy() {
    this.host.fragmentManager.G();
  }

  public void dispatchStop() {
    this.host.fragmentManager.H();
  }

  @Deprecated
  public void dispatchPause() {
    this.host.fragmentManager.I(true);
  }

  @Deprecated
  public void dispatchMultiWindowModeChanged(boolean isInMultiWindowMode) {
    this.host.fragmentManager.J(isInMultiWindowMode, true);
  }

  @Deprecated
  public boolean dispatchOptionsItemSelected(@NonNull MenuItem item) {
    return this.host.fragmentManager.M(item);
  }

  @Deprecated
  public void dispatchOptionsMenuClosed(@NonNull Menu menu) {
    this.host.fragmentManager.N(menu);
  }

  public void dispatchStart() {
    this.host.fragmentManager.P();
  }

  @Deprecated
  public void dispatchPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
    this.host.fragmentManager.Q(isInPictureInPictureMode, true);
  }

  @Deprecated
  public boolean dispatchPrepareOptionsMenu(@NonNull Menu menu) {
    return this.host.fragmentManager.R(menu);
  }

  @Deprecated
  public void onDestroyLegacy() {
  }

  public void dispatchActivityCreated() {
    this.host.fragmentManager.T();
  }

  public void dispatchSaveState() {
    this.host.fragmentManager.U();
  }

  public void dispatchLowMemory() {
    this.host.fragmentManager.W();
  }

  @Deprecated
  public void onDetachLegacy() {
  }

  @Deprecated
  public void onStartLegacy() {
  }

  @Deprecated
  public void onResumeLegacy() {
  }

  @Deprecated
  public void onHiddenChangedLegacy(boolean hidden) {
  }

  @Deprecated
  public void dumpLegacy(@NonNull String prefix, @Nullable FileDescriptor fd, @NonNull PrintWriter writer, @Nullable String[] args) {
  }

  /**
   * Passes true and returns the manager's boolean result unchanged.
   */
  public boolean execPendingActions() {
    return this.host.fragmentManager.c0(true);
  }
}
