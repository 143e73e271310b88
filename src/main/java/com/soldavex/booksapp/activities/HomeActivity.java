/*
 * Runs the app's main screen: a toolbar with a navigation drawer, a bottom bar that swaps
 * fragments into one container, and a subscribe button. onCreate calls setupUI first, because
 * drawerSetup, setSmoothBottomBar and actionListeners read the view fields it fills. It then
 * matches Firebase messaging topics to saved notification choices, runs the
 * notification-permission flow and builds a Play Billing client whose listener sets the shared
 * ConnectionClass premium and locked flags. Reminder dialogs live in fields, are set up again each
 * time they are used, and show only while RootApp reports the activity visible.
 */
package com.soldavex.booksapp.activities;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.soldavex.booksapp.activities.Subscription.SubscriptionActivity;
import com.soldavex.booksapp.activities.informations.AboutUs;
import com.soldavex.booksapp.activities.informations.BookmarkedActivity;
import com.soldavex.booksapp.activities.informations.Copyright;
import com.soldavex.booksapp.activities.informations.Settings;
import com.soldavex.booksapp.application.RootApp;
import com.soldavex.booksapp.fragments.home.AppSettingsFragment;
import com.soldavex.booksapp.fragments.home.BookIndexPageFragment;
import com.soldavex.booksapp.fragments.home.NotificationFragment;
import com.soldavex.booksapp.global.ConnectionClass;
import com.soldavex.booksapp.global.DeviceMemory;
import com.soldavex.booksapp.global.GlobalVariable;
import com.github.javiersantos.appupdater.AppUpdater;
import com.github.javiersantos.appupdater.enums.Display;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import jalvivo.mishkatsharifbangla.offline.R;

import java.util.List;

import me.ibrahimsn.lib.OnItemSelectedListener;
import me.ibrahimsn.lib.SmoothBottomBar;

public class HomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Set from the application context just before each store-page intent is built, then used in
     * both the store-app and web URLs.
     */
    public static String PACKAGE_NAME;
    //variables
    SweetAlertDialog pDialogArticle, pDialogHadith, pDialogNotification, pDialogSubscription;
    // Define SharedPreferences keys
    private static final String PREFS_NAME = "MyPrefs";
    /**
     * Despite its name, this flag is written as soon as the first system permission request is
     * made, whether or not the user then denies it.
     */
    private static final String PERMISSION_DENIED_ONCE_KEY = "permissionDeniedOnce";
    // Define a boolean variable to store if the user denied the permission once
    private boolean permissionDeniedOnce = false;
    /**
     * Set to true on a denied permission result and to false on a granted one.
     */
    private boolean isPermissionDenied = false;
    /**
     * Holds the fragment currently placed in the container; onCreate and the bottom-bar listener
     * replace it before each loadFragment call.
     */
    Fragment fragment = null;
    //view objects
    SmoothBottomBar smoothBottomBar;
    TextView appTitle;
    ProgressBar progressBar;

    /**
     * Opened on PREFS_NAME in onCreate; it holds only the flag that records the first permission
     * request.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Passed to every POST_NOTIFICATIONS request so that onRequestPermissionsResult can tell these
     * results apart from others.
     */
    final int PERMISSION_REQUEST_CODE = 112;
    /**
     * Set to true by the purchase listener when a purchase succeeds or is reported with response
     * code 7.
     */
    boolean isSuccess = false;

    //billing
    private BillingClient billingClient;
    /**
     * Set to this activity in onCreate before any method that uses it can run; setupAds,
     * checkPermission, composeEmail and the billing toast all depend on it.
     */
    Context context;
    private String LOGS = "Payments";
    String subsName, des, dur, phase;
    Button subscribe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_drawer);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // This must be assigned before setupAds runs below, because MobileAds.initialize is given
        // this field.
        context = HomeActivity.this;
        // All four reminder dialogs are built once here and set up later by their reminder
        // methods, so onPause can check and dismiss the same instances.
        pDialogArticle = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        pDialogHadith = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        pDialogNotification = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        pDialogSubscription = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);


        // These two topics are subscribed on every launch with no stored preference check, unlike
        // the article and notification topics further down.
        FirebaseMessaging.getInstance().subscribeToTopic("general");
        FirebaseMessaging.getInstance().subscribeToTopic("promotion");
        showUpdateVersionMessage();
        setupUI();


        // This reads the shared premium flag before the line below clears it, so ads are skipped
        // only when an earlier purchase in this process set it.
        if (!ConnectionClass.premium) {
            setupAds();
        }


        // This needs appTitle, which setupUI has already found, because drawerSetup colors it.
        drawerSetup(toolbar);
        checkROM();

        // This marks the activity visible before the notification checks below; each reminder
        // method shows its dialog only when RootApp.isActivityVisible() is true.
        RootApp.activityResumed();
        // From here on the premium flag is false until the purchase listener sets it again, so the
        // subscribe-button check at the end of onCreate reads false.
        ConnectionClass.premium = false;
        fragment = new BookIndexPageFragment();
        loadFragment(fragment);


        setSmoothBottomBar();

        actionListeners();


        //on off notification toggles
        // Use SharedPreferences to remember the user's selection
        //article notification
        SharedPreferences sharedPrefs = getSharedPreferences(GlobalVariable.ARTICLE_NOTIFICATION_PREFS, Context.MODE_PRIVATE);
        // A missing key counts as selected, so on a fresh install the article topic is subscribed.
        boolean selected = sharedPrefs.getBoolean("ARTICLE_NOTIFICATION_PREFS_SELECTED", true);
        if (selected) {
            FirebaseMessaging.getInstance().subscribeToTopic("article");
        } else {
            FirebaseMessaging.getInstance().unsubscribeFromTopic("article");
            // When article notifications are off, the reminder offers to open Settings; it is
            // shown only while the activity counts as visible.
            if (RootApp.isActivityVisible())
                articleNotificationOffReminder();
        }

        //hadith notification
        SharedPreferences sharedPref = getSharedPreferences("NOTIFICATION_PREFS", Context.MODE_PRIVATE);
        // Uses a different preferences file and key from the article setting; a missing key again
        // defaults to on.
        boolean isSelected = sharedPref.getBoolean("NOTIFICATION_PREFS_SELECTED", true);
        if (isSelected) {
            FirebaseMessaging.getInstance().subscribeToTopic("notification");
        } else {
            FirebaseMessaging.getInstance().unsubscribeFromTopic("notification");
            if (RootApp.isActivityVisible())
                hadithNotificationOffReminder();
        }


        // Three-way permission flow. If the system says to show a rationale (the user denied once
        // before), it asks again. If it has never asked, it asks and stores the flag. Otherwise it
        // shows the dialog that leads to app settings. Example: on the first launch there is no
        // rationale and the flag is false, so it requests and stores true. After a denial, the
        // next launch has a rationale, so it requests again. After a second denial, the rationale
        // is false and the flag is true, so the settings dialog appears.
        sharedPreferences = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // Retrieve the previously stored value of permissionDeniedOnce from SharedPreferences
        boolean deniedOnce = sharedPreferences.getBoolean(PERMISSION_DENIED_ONCE_KEY, false);
        if (ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
                getNotificationPermission();
            } else if (!deniedOnce) {
                ActivityCompat.requestPermissions(HomeActivity.this,
                        new String[]{Manifest.permission.POST_NOTIFICATIONS}, PERMISSION_REQUEST_CODE);
                // The flag is stored right after the request is sent, before the user answers, so
                // this branch runs at most once per install.
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean(PERMISSION_DENIED_ONCE_KEY, true);
                editor.apply();
            } else {
                hadithNotificationOffReminderPermission();
            }
        }


        // Initialize BillingClient instance
        billingClient = BillingClient.newBuilder(this)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();

        // With premium set, the button reads as subscribed and stops taking taps; otherwise it
        // stays clickable and opens SubscriptionActivity.
        if (ConnectionClass.premium) {
            subscribe.setVisibility(View.VISIBLE);
            subscribe.setText(getString(R.string.subscribed));
            subscribe.setClickable(false);
        } else {
            subscribe.setClickable(true);
        }

    }

    private void actionListeners() {
        // Each tap starts a new SubscriptionActivity; the button is made unclickable in onCreate
        // when premium is set.
        subscribe.setOnClickListener(view -> startActivity(new Intent(HomeActivity.this, SubscriptionActivity.class)));
    }

    //permission
    private void openAppSettings() {
        // Opens the system app-details screen for this package, where the user can grant a
        // notification permission that can no longer be requested in-app.
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    private boolean checkPermission() {
        // Compares the current POST_NOTIFICATIONS state with PERMISSION_GRANTED.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
                PackageManager.PERMISSION_GRANTED;
    }

    public void getNotificationPermission() {
        try {
            // The runtime request is made only on API 33 and above; on older versions this method
            // does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ActivityCompat.requestPermissions(HomeActivity.this,
                        new String[]{Manifest.permission.POST_NOTIFICATIONS}, PERMISSION_REQUEST_CODE);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {

            case PERMISSION_REQUEST_CODE:
                // An empty grantResults array counts as a denial, along with an explicit refusal.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    isPermissionDenied = false;
                } else {
                    Toast.makeText(HomeActivity.this, "Quran and Hadith Notification Permission " + "is denied.", Toast.LENGTH_SHORT).show();
                    isPermissionDenied = true;
                    // On denial, a toast is shown and then the dialog that offers app settings.
                    hadithNotificationOffReminderPermission();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS))
                            hadithNotificationOffReminderPermission();
                    }
                }
                break;
        }
    }


    private void setSmoothBottomBar() {
        // Maps the bottom-bar index to a new fragment: 0 is the book index, 1 notifications and 2
        // app settings. Any other index falls back to the book index, so fragment is never null
        // when loadFragment is called.
        smoothBottomBar.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public boolean onItemSelect(int i) {
                switch (i) {
                    case 0:
                        fragment = new BookIndexPageFragment();
                        break;
                    case 1:
                        fragment = new NotificationFragment();
                        break;
                    case 2:
                        fragment = new AppSettingsFragment();
                        break;
                    default:
                        fragment = new BookIndexPageFragment();
                        break;
                }

                loadFragment(fragment);
                return false;
            }
        });
    }

    private void loadFragment(Fragment fragment) {
        // commitAllowingStateLoss lets the swap go ahead even after the activity has saved its
        // state, instead of throwing. In that case the swap may be lost if the activity is
        // recreated.
        if (fragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, fragment)
                    .commitAllowingStateLoss();
        }
    }

    private void setupUI() {
        // Every later setup step uses these lookups, so this must run before drawerSetup,
        // setSmoothBottomBar and actionListeners.
        appTitle = findViewById(R.id.app_title);
        progressBar = findViewById(R.id.progress);
        smoothBottomBar = findViewById(R.id.bottomBar);
        subscribe = findViewById(R.id.btn_subscribe);
    }

    private void setupAds() {
        // The completion callback is empty; initialization status is ignored and nothing waits on
        // it.
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }

    private void drawerSetup(Toolbar toolbar) {
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // With the built-in indicator off, the toggle shows the custom icon set below, and toolbar
        // navigation taps go to the click listener added at the end of this method instead of the
        // toggle's default handling.
        toggle.setDrawerIndicatorEnabled(false);

        boolean isDark = HomeActivity.this.getSharedPreferences("", Context.MODE_PRIVATE).getBoolean("", false);
        // isDark picks the white hamburger icon and white title text; otherwise the black versions
        // are used.
        if (isDark) {
            toggle.setHomeAsUpIndicator(R.drawable.ic_hamburger_icon_white);
            appTitle.setTextColor(getResources().getColor(R.color.white));
        } else {
            toggle.setHomeAsUpIndicator(R.drawable.ic_hamburger_icon);
            appTitle.setTextColor(getResources().getColor(R.color.black));
        }

        // syncState must follow addDrawerListener so that the toggle matches the drawer's current
        // open or closed state.
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Opens the drawer when it is closed and closes it when it is open; the drawer is looked
        // up again on each tap.
        toggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    drawerLayout.openDrawer(GravityCompat.START);
                }
            }
        });
    }

    private void checkROM() {
        // Compares the value from DeviceMemory.getInternalFreeSpace() with 512: a result of 511
        // shows the low-memory dialog, and 512 or more does not.
        if (checkDeviceROMspace() < 512) {
            lowMemorySpaceWarning();
        }
    }

    private long checkDeviceROMspace() {
        return DeviceMemory.getInternalFreeSpace();
    }

    void lowMemorySpaceWarning() {
        // A new dialog is built on each call, unlike the reminder dialogs held in fields;
        // confirming only dismisses it.
        SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        pDialog.getProgressHelper().setBarColor(R.color.colorPrimaryDark);
        pDialog.setTitleText(getString(R.string.low_memory_title));
        pDialog.setContentText(getString(R.string.low_memory_desc));
        pDialog.setCancelable(true);
        pDialog.setConfirmText("OK");

        pDialog.setConfirmClickListener(sweetAlertDialog -> {
            sweetAlertDialog.dismissWithAnimation();

        });
        pDialog.show();
    }


    @Override
    public void onBackPressed() {
        // Back only closes an open drawer; it never leaves this screen
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        // With the drawer already closed, the press is consumed and nothing happens, because
        // super.onBackPressed is never called.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        final int id = item.getItemId();

        // Tries the store app's market scheme first; if no app can handle it, it falls back to the
        // store's web page.
        if (id == R.id.rate) {
            PACKAGE_NAME = this.getApplicationContext().getPackageName();
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PACKAGE_NAME)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + PACKAGE_NAME)));
            }
        } else if (id == R.id.about) {
            pageTransition(AboutUs.class);
        } else if (id == R.id.copyright) {
            pageTransition(Copyright.class);
        } else if (id == R.id.more) {
            try {
                // Each external link catches ActivityNotFoundException and only logs it, so a
                // device with no browser does not crash.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer")));
            } catch (ActivityNotFoundException exception) {
                Log.d("open_url", "url not found");
            }
        } else if (id == R.id.home) {
            // Starts another HomeActivity on top of this one with no flags, so the existing
            // instance stays on the back stack.
            startActivity(new Intent(HomeActivity.this, HomeActivity.class));
        } else if (id == R.id.settings) {
            startActivity(new Intent(HomeActivity.this, Settings.class));
        } else if (id == R.id.share) {
            shareApp();
        } else if (id == R.id.facebook_group) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/groups/example-group")));
            } catch (ActivityNotFoundException exception) {
                Log.d("open_url", "url not found");
            }
        } else if (id == R.id.facebook_page) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/example-page/")));
            } catch (ActivityNotFoundException aException) {
                Log.d("open_url", "url not found");
            }

        } else if (id == R.id.youtube) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/channel/example-channel")));
            } catch (ActivityNotFoundException aException) {
                Log.d("open_url", "url not found");
            }

        } else if (id == R.id.website) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://books-app.example/")));
            } catch (ActivityNotFoundException aException) {
                Log.d("open_url", "url not found");
            }

        } else if (id == R.id.bookmarks) {
            pageTransition(BookmarkedActivity.class);
        } else if (id == R.id.report_us) {
            String appName = getString(R.string.app_name);
            String packageName = this.getApplicationContext().getPackageName();
            // The subject joins the app name and package, for example "About Books(com.x.y)", with
            // no space before the bracket.
            composeEmail(new String[]{"feedback@books-app.example"}, "About " + appName + "(" + packageName + ")");
        }
        //now close the drawer
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The drawer is closed and true is returned for every item, including ids not matched
        // above.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    private void pageTransition(Class activityName) {
        // FLAG_ACTIVITY_NO_ANIMATION skips the window transition when opening the drawer's info
        // screens.
        Intent intent = new Intent(HomeActivity.this, activityName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }


    @Override
    protected void onResume() {
        // Runs on every resume, including the one right after onCreate, which has already started
        // an update check.
        showUpdateVersionMessage();
        super.onResume();
        // Pairs with activityPaused in onPause, so the visibility check used by the reminder
        // dialogs follows the foreground state.
        RootApp.activityResumed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        RootApp.activityPaused();
        // The article and hadith reminders are dismissed when the activity leaves the foreground;
        // the permission and subscription dialogs are not touched here.
        if (pDialogArticle.isShowing())
            pDialogArticle.dismiss();
        if (pDialogHadith.isShowing())
            pDialogHadith.dismiss();
    }

    void exit() {
        // The confirm action sends the user to the home screen, finishes every activity in this
        // task and then ends the process with System.exit(0). The neutral action opens the store
        // page, with the same web fallback as the drawer.
        SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        pDialog.getProgressHelper().setBarColor(R.color.colorPrimaryDark);
        pDialog.setTitleText(getString(R.string.exit_from_app_head));
        pDialog.setCancelable(true);
        pDialog.setConfirmText(getString(R.string.exit_app));
        pDialog.setConfirmClickListener(sweetAlertDialog -> {
            sweetAlertDialog.dismissWithAnimation();
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(startMain);
            finishAffinity();
            finish();
            System.exit(0);
        });

        pDialog.setNeutralText(getString(R.string.rate_five_star));
        pDialog.setNeutralClickListener(sweetAlertDialog -> {
            sweetAlertDialog.dismissWithAnimation();
            PACKAGE_NAME = this.getApplicationContext().getPackageName();
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PACKAGE_NAME)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + PACKAGE_NAME)));
            }
        });

        pDialog.setCancelButton("Cancel", sweetAlertDialog -> {
            sweetAlertDialog.dismissWithAnimation();
        });
        pDialog.show();
    }

    private void shareApp() {
        // Sends the store link as plain text through ACTION_SEND, so the system lets the user pick
        // a target app.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=jalvivo.mishkatsharifbangla.offline");
        intent.setType("text/plain");
        startActivity(intent);
    }


    //update version system
    private void showUpdateVersionMessage() {
        // A new AppUpdater is built on each call; the dismiss and do-not-show-again labels are
        // nulled and the dialog cannot be cancelled, which leaves the update button as the way
        // forward.
        AppUpdater appUpdater = new AppUpdater(this);
        appUpdater.setDisplay(Display.DIALOG);
        appUpdater.setButtonUpdate("Update now");
        appUpdater.setButtonDismiss(null);
        appUpdater.setButtonDoNotShowAgain(null);
        appUpdater.setCancelable(false);
        appUpdater.start();
    }

    void rateThisApp() {
        // Confirming dismisses the dialog and opens the store page, falling back to the web URL
        // when no store app handles the market scheme.
        SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
        pDialog.getProgressHelper().setBarColor(R.color.colorPrimaryDark);
        pDialog.setTitleText(getString(R.string.rate_description));
        pDialog.setConfirmText(getString(R.string.rate_title));

        pDialog.setConfirmClickListener(sweetAlertDialog -> {
            sweetAlertDialog.dismissWithAnimation();
            PACKAGE_NAME = this.getApplicationContext().getPackageName();
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PACKAGE_NAME)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + PACKAGE_NAME)));
            }
        });

        pDialog.setCancelButton("Cancel", sweetAlertDialog -> sweetAlertDialog.dismissWithAnimation());
        pDialog.show();
    }

    public void composeEmail(String[] addresses, String subject) {
        // Wraps the send intent in a chooser titled "Email:". If nothing can handle it, the
        // exception is swallowed and the user sees nothing.
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_EMAIL, addresses);
        try {
            context.startActivity(Intent.createChooser(intent, "Email:"));
        } catch (ActivityNotFoundException exception) {

        }
    }

//notification

    private void hadithNotificationOffReminderPermission() {
        // Sets up the shared pDialogNotification field; confirming opens this app's system
        // settings page through openAppSettings.
        pDialogNotification.getProgressHelper().setBarColor(R.color.colorPrimaryDark);
        pDialogNotification.setTitleText(getString(R.string.hadith_notification));
        pDialogNotification.setContentText(getString(R.string.hadith_notification_notification));
        pDialogNotification.setCancelable(true);
        pDialogNotification.setConfirmText(getString(R.string.settings));

        pDialogNotification.setConfirmClickListener(sweetAlertDialog ->
                openAppSettings());

        pDialogNotification.setCancelText(getString(R.string.not_now));
        // The lambda dismisses the dialog through the field rather than the parameter passed in;
        // both refer to the same dialog.
        pDialogNotification.setCancelClickListener(sweetAlertDialog -> {
                    pDialogNotification.dismiss();
                }
        );

        // The dialog is only shown while the activity counts as visible; otherwise the setup is
        // kept and nothing appears.
        if (RootApp.isActivityVisible())
            pDialogNotification.show();
    }


    private void hadithNotificationOffReminder() {
        pDialogHadith.getProgressHelper().setBarColor(R.color.colorPrimaryDark);
        pDialogHadith.setTitleText(getString(R.string.hadith_notification_off_reminder_head));
        pDialogHadith.setContentText(getString(R.string.hadith_notification_off_reminder_desc));
        pDialogHadith.setCancelable(true);
        pDialogHadith.setConfirmText(getString(R.string.settings));

        // The flags start Settings in a new task and reuse an existing instance at the top,
        // clearing any activities above it.
        pDialogHadith.setConfirmClickListener(sweetAlertDialog -> {
            Intent intent = new Intent(HomeActivity.this, Settings.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });

        pDialogHadith.setCancelText(getString(R.string.not_now));
        pDialogHadith.setCancelClickListener(sweetAlertDialog -> pDialogHadith.dismiss());
        if (RootApp.isActivityVisible())
            pDialogHadith.show();
    }

    private void articleNotificationOffReminder() {

        pDialogArticle.getProgressHelper().setBarColor(R.color.colorPrimaryDark);
        pDialogArticle.setTitleText(getString(R.string.article_notification_off_reminder_head));
        pDialogArticle.setContentText(getString(R.string.article_notification_off_reminder_desc));
        pDialogArticle.setCancelable(true);
        pDialogArticle.setConfirmText(getString(R.string.settings));

        // Works the same way as the hadith reminder: confirming opens Settings with the same
        // flags, and "not now" dismisses the field's dialog.
        pDialogArticle.setConfirmClickListener(sweetAlertDialog -> {
            Intent intent = new Intent(HomeActivity.this, Settings.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });

        pDialogArticle.setCancelText(getString(R.string.not_now));
        pDialogArticle.setCancelClickListener(sweetAlertDialog -> pDialogArticle.dismiss());
        if (RootApp.isActivityVisible())
            pDialogArticle.show();
    }

    //Subscription


    private void SubscriptionOffReminder() {
        // Unlike the other reminders, no content text is set; only the title and buttons.
        // Confirming opens SubscriptionActivity.
        pDialogSubscription.getProgressHelper().setBarColor(R.color.colorPrimaryDark);
        pDialogSubscription.setTitleText(getString(R.string.subscription_off_reminder_head));
        pDialogSubscription.setCancelable(true);
        pDialogSubscription.setConfirmText(getString(R.string.settings));

        pDialogSubscription.setConfirmClickListener(sweetAlertDialog -> {
            startActivity(new Intent(HomeActivity.this, SubscriptionActivity.class));

        });

        pDialogSubscription.setCancelText(getString(R.string.not_now));
        pDialogSubscription.setCancelClickListener(sweetAlertDialog -> pDialogSubscription.dismiss());
        if (RootApp.isActivityVisible())
            pDialogSubscription.show();
    }

    //end notification

    /* google billing */

    /* google purchase */
    private PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
            // A successful result with a non-null purchase list sets the shared premium flag,
            // clears locked and sets isSuccess. The purchases themselves are not inspected.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                    && purchases != null) {
                isSuccess = true;
                ConnectionClass.premium = true;
                ConnectionClass.locked = false;
            }
            else if (billingResult.getResponseCode() == 7) {
                Log.d(LOGS, "Already Purchased");
                isSuccess = true;
                ConnectionClass.premium = true;
                ConnectionClass.locked = false;
            } else if (billingResult.getResponseCode() == -2) {
                Log.d(LOGS, "FEATURE_NOT_SUPPORTED");

            } else if (billingResult.getResponseCode() == 3) {
                Log.d(LOGS, "BILLING_UNAVAILABLE");

            } else if (billingResult.getResponseCode() == 7) {
                Log.d(LOGS, "ITEM_ALREADY_OWNED");

            } else if (billingResult.getResponseCode() == 5) {
                Log.d(LOGS, "DEVELOPER_ERROR");

            } else if (billingResult.getResponseCode() == 4) {
                Log.d(LOGS, "ITEM_UNAVAILABLE");

            } else if (billingResult.getResponseCode() == 12) {
                Log.d(LOGS, "NETWORK_ERROR");

            } else if (billingResult.getResponseCode() == -1) {
                Log.d(LOGS, "SERVICE_DISCONNECTED");

            } else {
                // Any other response code shows the billing debug message as a short toast, using
                // the context field set in onCreate.
                Toast.makeText(context,
                        billingResult.getDebugMessage(),
                        Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (billingClient != null) {
            // Closes the billing connection when the activity is destroyed; the null check covers
            // a destroy that happens before the client was built in onCreate.
            billingClient.endConnection();

        }
    }
}
