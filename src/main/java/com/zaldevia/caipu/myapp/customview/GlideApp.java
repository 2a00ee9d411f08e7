package com.zaldevia.caipu.myapp.customview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * The Glide library API.
 *
 * <p>This class provides a single access point to the most commonly used parts of the Glide
 * library.</p>
 *
 * @see Glide
 */
public final class GlideApp {

  /**
   * Not instantiable; every member is static.
   */
  private GlideApp() { }

  /**
   * Get the cache directory if one exists, otherwise create one in the cache directory provided
   * by the given context.
   *
   * @see Glide#getPhotoCacheDir(Context)
   */
  // Public API.
  @SuppressWarnings({"unused", "WeakerAccess"})
  @Nullable
  public static File getPhotoCacheDir(@NonNull Context context) {
    // Returns null when no cache directory can be obtained, so callers must check before use.
    return Glide.getPhotoCacheDir(context);
  }

  /**
   * Get the cache directory if one exists, otherwise create one in the cache directory provided
   * by the given context and with the given directory name.
   *
   * @param cacheName Only the base directory name, for example "image_manager_disk_cache".
   * @see Glide#getPhotoCacheDir(Context, String)
   */
  // Public API.
  @SuppressWarnings({"unused", "WeakerAccess"})
  @Nullable
  public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
    return Glide.getPhotoCacheDir(context, cacheName);
  }

  /**
   * Get the singleton.
   *
   * @see Glide#get(Context)
   */
  @NonNull
  public static Glide get(@NonNull Context context) {
    // The first call builds the singleton from the given context, and later calls return that same
    // instance.
    return Glide.get(context);
  }

  /**
   * Sets the global Glide instance.
   *
   * @param glide The instance to use as the singleton.
   * @see Glide#init(Glide)
   * @see #tearDown()
   */
  @SuppressLint("VisibleForTests")
  @Deprecated
  @VisibleForTesting
  // Public API.
  @SuppressWarnings({"unused", "WeakerAccess"})
  public static void init(Glide glide) {
    Glide.init(glide);
  }

  /**
   * Builds the global Glide instance from the given {@link GlideBuilder}.
   *
   * @param context The context at the time of init, generally the Application context.
   * @param builder The {@link GlideBuilder} to apply to the singleton.
   * @see Glide#init(Context, GlideBuilder)
   * @see #tearDown()
   */
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void init(@NonNull Context context, @NonNull GlideBuilder builder) {
    // The builder's settings replace the defaults only for the instance built by this call.
    Glide.init(context, builder);
  }

  /**
   * Clears and shuts down the global instance of Glide.
   *
   * <p>It is not safe to access Glide after invoking this method until a new Glide instance is
   * set.
   *
   * @see Glide#tearDown()
   */
  // Public API.
  @SuppressWarnings({"unused", "WeakerAccess"})
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void tearDown() {
    Glide.tearDown();
  }

  /**
   * @see Glide#with(Context)
   */
  @NonNull
  public static GlideRequests with(@NonNull Context context) {
    // The cast holds only while Glide hands out GlideRequests; any other request manager makes it
    // throw ClassCastException. Requests made with an application context follow the application's
    // lifetime, not a screen's.
    return (GlideRequests) Glide.with(context);
  }

  /**
   * @see Glide#with(Activity)
   */
  @NonNull
  public static GlideRequests with(@NonNull Activity activity) {
    // Requests are tied to this activity's lifecycle and are paused or cleared along with it.
    return (GlideRequests) Glide.with(activity);
  }

  /**
   * @see Glide#with(FragmentActivity)
   */
  @NonNull
  public static GlideRequests with(@NonNull FragmentActivity activity) {
    return (GlideRequests) Glide.with(activity);
  }

  /**
   * @see Glide#with(Fragment)
   */
  @NonNull
  public static GlideRequests with(@NonNull Fragment fragment) {
    return (GlideRequests) Glide.with(fragment);
  }

  /**
   * @see Glide#with(android.support.v4.app.Fragment)
   */
  @NonNull
  public static GlideRequests with(@NonNull android.support.v4.app.Fragment fragment) {
    // Support-library fragment variant; requests follow this fragment's lifecycle.
    return (GlideRequests) Glide.with(fragment);
  }

  /**
   * @see Glide#with(View)
   */
  @NonNull
  public static GlideRequests with(@NonNull View view) {
    // Uses the fragment or activity that holds the view, so loads stop when that host goes away.
    return (GlideRequests) Glide.with(view);
  }
}
