/*
 * Binds the info_fragment layout: a RelativeLayout root and twenty-five LinearLayout entries, each
 * looked up by its own id. Callers can inflate the layout through either inflate overload, both of
 * which end in bind, or they can pass an already inflated view straight to bind. bind looks the
 * ids up in a fixed order and calls the private constructor only after every lookup has returned a
 * view, so every public field of a finished instance is non-null. A missing id aborts with a
 * NullPointerException that names that id, and a root of another type fails the final cast.
 */
package jalvivo.mishkatsharifbangla.offline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jalvivo.mishkatsharifbangla.offline.R;

public final class InfoFragmentBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, not a copy; it is kept private and handed out
   * only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public LinearLayout field below holds the view that bind found under the matching id in
   * the tree. None can be null, because the constructor runs only after all twenty-five lookups
   * have succeeded.
   */
  @NonNull
  public final LinearLayout allahNamesLayout;

  @NonNull
  public final LinearLayout articleLayout;

  @NonNull
  public final LinearLayout bishoyVittikHadithLayout;

  @NonNull
  public final LinearLayout bishoyVittikQuranLayout;

  @NonNull
  public final LinearLayout darseQuranLayout;

  @NonNull
  public final LinearLayout dua;

  @NonNull
  public final LinearLayout fiqhLayout;

  @NonNull
  public final LinearLayout hazzLayout;

  @NonNull
  public final LinearLayout hisnulMuslimLayout;

  @NonNull
  public final LinearLayout howToJannatLayout;

  @NonNull
  public final LinearLayout imamNawawiHadithLayout;

  @NonNull
  public final LinearLayout jannatJahannamLayout;

  @NonNull
  public final LinearLayout kalemaLayout;

  @NonNull
  public final LinearLayout kiyamahLayout;

  @NonNull
  public final LinearLayout masalaLayout;

  @NonNull
  public final LinearLayout orderToGoodLayout;

  @NonNull
  public final LinearLayout qiblaLayout;

  @NonNull
  public final LinearLayout quranWordsLayout;

  @NonNull
  public final LinearLayout qurbaniLayout;

  @NonNull
  public final LinearLayout rasululahLifeLayout;

  @NonNull
  public final LinearLayout rukonOfIslamLayout;

  @NonNull
  public final LinearLayout surahLayout;

  @NonNull
  public final LinearLayout tasbihLayout;

  @NonNull
  public final LinearLayout tauhidLayout;

  @NonNull
  public final LinearLayout zakat;

  /**
   * Only bind calls this constructor, passing the views in field order; it stores the references
   * and makes no checks of its own.
   */
  private InfoFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout allahNamesLayout, @NonNull LinearLayout articleLayout,
      @NonNull LinearLayout bishoyVittikHadithLayout,
      @NonNull LinearLayout bishoyVittikQuranLayout, @NonNull LinearLayout darseQuranLayout,
      @NonNull LinearLayout dua, @NonNull LinearLayout fiqhLayout,
      @NonNull LinearLayout hazzLayout, @NonNull LinearLayout hisnulMuslimLayout,
      @NonNull LinearLayout howToJannatLayout, @NonNull LinearLayout imamNawawiHadithLayout,
      @NonNull LinearLayout jannatJahannamLayout, @NonNull LinearLayout kalemaLayout,
      @NonNull LinearLayout kiyamahLayout, @NonNull LinearLayout masalaLayout,
      @NonNull LinearLayout orderToGoodLayout, @NonNull LinearLayout qiblaLayout,
      @NonNull LinearLayout quranWordsLayout, @NonNull LinearLayout qurbaniLayout,
      @NonNull LinearLayout rasululahLifeLayout, @NonNull LinearLayout rukonOfIslamLayout,
      @NonNull LinearLayout surahLayout, @NonNull LinearLayout tasbihLayout,
      @NonNull LinearLayout tauhidLayout, @NonNull LinearLayout zakat) {
    this.rootView = rootView;
    this.allahNamesLayout = allahNamesLayout;
    this.articleLayout = articleLayout;
    this.bishoyVittikHadithLayout = bishoyVittikHadithLayout;
    this.bishoyVittikQuranLayout = bishoyVittikQuranLayout;
    this.darseQuranLayout = darseQuranLayout;
    this.dua = dua;
    this.fiqhLayout = fiqhLayout;
    this.hazzLayout = hazzLayout;
    this.hisnulMuslimLayout = hisnulMuslimLayout;
    this.howToJannatLayout = howToJannatLayout;
    this.imamNawawiHadithLayout = imamNawawiHadithLayout;
    this.jannatJahannamLayout = jannatJahannamLayout;
    this.kalemaLayout = kalemaLayout;
    this.kiyamahLayout = kiyamahLayout;
    this.masalaLayout = masalaLayout;
    this.orderToGoodLayout = orderToGoodLayout;
    this.qiblaLayout = qiblaLayout;
    this.quranWordsLayout = quranWordsLayout;
    this.qurbaniLayout = qurbaniLayout;
    this.rasululahLifeLayout = rasululahLifeLayout;
    this.rukonOfIslamLayout = rukonOfIslamLayout;
    this.surahLayout = surahLayout;
    this.tasbihLayout = tasbihLayout;
    this.tauhidLayout = tauhidLayout;
    this.zakat = zakat;
  }

  /**
   * Satisfies ViewBinding by returning the exact root view given to bind, typed as RelativeLayout
   * because bind casts it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root's layout params are not built from any parent and the
   * view is left detached for the caller to place.
   */
  @NonNull
  public static InfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params for the root that suit
    // that container. attachToRoot stays false so the call returns the inflated root itself, not
    // the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.info_fragment, parent, false);
    // Attaching is done by hand after inflation; passing true with a null parent throws a
    // NullPointerException at addView before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order, so when several views are absent only the earliest is reported.
    // For example, if article_layout and dua are both missing, allah_names_layout is found,
    // article_layout fails second, and the message names article_layout; dua is never looked up.
    missingId: {
      id = R.id.allah_names_layout;
      // findViewById searches rootView and all of its descendants, so each id only has to exist
      // somewhere in the inflated tree, at any depth.
      LinearLayout allahNamesLayout = rootView.findViewById(id);
      if (allahNamesLayout == null) {
        break missingId;
      }

      id = R.id.article_layout;
      LinearLayout articleLayout = rootView.findViewById(id);
      if (articleLayout == null) {
        break missingId;
      }

      id = R.id.bishoy_vittik_hadith_layout;
      LinearLayout bishoyVittikHadithLayout = rootView.findViewById(id);
      if (bishoyVittikHadithLayout == null) {
        break missingId;
      }

      id = R.id.bishoy_vittik_quran_layout;
      LinearLayout bishoyVittikQuranLayout = rootView.findViewById(id);
      if (bishoyVittikQuranLayout == null) {
        break missingId;
      }

      id = R.id.darse_quran_layout;
      LinearLayout darseQuranLayout = rootView.findViewById(id);
      if (darseQuranLayout == null) {
        break missingId;
      }

      id = R.id.dua;
      LinearLayout dua = rootView.findViewById(id);
      if (dua == null) {
        break missingId;
      }

      id = R.id.fiqh_layout;
      LinearLayout fiqhLayout = rootView.findViewById(id);
      if (fiqhLayout == null) {
        break missingId;
      }

      id = R.id.hazz_layout;
      LinearLayout hazzLayout = rootView.findViewById(id);
      if (hazzLayout == null) {
        break missingId;
      }

      id = R.id.hisnul_muslim_layout;
      LinearLayout hisnulMuslimLayout = rootView.findViewById(id);
      if (hisnulMuslimLayout == null) {
        break missingId;
      }

      id = R.id.how_to_jannat_layout;
      LinearLayout howToJannatLayout = rootView.findViewById(id);
      if (howToJannatLayout == null) {
        break missingId;
      }

      id = R.id.imam_nawawi_hadith_layout;
      LinearLayout imamNawawiHadithLayout = rootView.findViewById(id);
      if (imamNawawiHadithLayout == null) {
        break missingId;
      }

      id = R.id.jannat_jahannam_layout;
      LinearLayout jannatJahannamLayout = rootView.findViewById(id);
      if (jannatJahannamLayout == null) {
        break missingId;
      }

      id = R.id.kalema_layout;
      LinearLayout kalemaLayout = rootView.findViewById(id);
      if (kalemaLayout == null) {
        break missingId;
      }

      id = R.id.kiyamah_layout;
      LinearLayout kiyamahLayout = rootView.findViewById(id);
      if (kiyamahLayout == null) {
        break missingId;
      }

      id = R.id.masala_layout;
      LinearLayout masalaLayout = rootView.findViewById(id);
      if (masalaLayout == null) {
        break missingId;
      }

      id = R.id.order_to_good_layout;
      LinearLayout orderToGoodLayout = rootView.findViewById(id);
      if (orderToGoodLayout == null) {
        break missingId;
      }

      id = R.id.qibla_layout;
      LinearLayout qiblaLayout = rootView.findViewById(id);
      if (qiblaLayout == null) {
        break missingId;
      }

      id = R.id.quran_words_layout;
      LinearLayout quranWordsLayout = rootView.findViewById(id);
      if (quranWordsLayout == null) {
        break missingId;
      }

      id = R.id.qurbani_layout;
      LinearLayout qurbaniLayout = rootView.findViewById(id);
      if (qurbaniLayout == null) {
        break missingId;
      }

      id = R.id.rasululah_life_layout;
      LinearLayout rasululahLifeLayout = rootView.findViewById(id);
      if (rasululahLifeLayout == null) {
        break missingId;
      }

      id = R.id.rukon_of_islam_layout;
      LinearLayout rukonOfIslamLayout = rootView.findViewById(id);
      if (rukonOfIslamLayout == null) {
        break missingId;
      }

      id = R.id.surah_layout;
      LinearLayout surahLayout = rootView.findViewById(id);
      if (surahLayout == null) {
        break missingId;
      }

      id = R.id.tasbih_layout;
      LinearLayout tasbihLayout = rootView.findViewById(id);
      if (tasbihLayout == null) {
        break missingId;
      }

      id = R.id.tauhid_layout;
      LinearLayout tauhidLayout = rootView.findViewById(id);
      if (tauhidLayout == null) {
        break missingId;
      }

      // This is the last lookup; passing it is the only path to the constructor call.
      id = R.id.zakat;
      LinearLayout zakat = rootView.findViewById(id);
      if (zakat == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a root that is not a RelativeLayout throws
      // ClassCastException only when all twenty-five views are present.
      return new InfoFragmentBinding((RelativeLayout) rootView, allahNamesLayout, articleLayout,
          bishoyVittikHadithLayout, bishoyVittikQuranLayout, darseQuranLayout, dua, fiqhLayout,
          hazzLayout, hisnulMuslimLayout, howToJannatLayout, imamNawawiHadithLayout,
          jannatJahannamLayout, kalemaLayout, kiyamahLayout, masalaLayout, orderToGoodLayout,
          qiblaLayout, quranWordsLayout, qurbaniLayout, rasululahLifeLayout, rukonOfIslamLayout,
          surahLayout, tasbihLayout, tauhidLayout, zakat);
    }
    // Reached only through a break, so id still holds the lookup that failed; getResourceName
    // turns that int into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned: the views already found are dropped, and the caller gets
    // only the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
