/*
 * Binds the views of the activity_handaccountbook_edit layout into typed final fields, so callers
 * reach each view through a field instead of repeated findViewById calls. Either inflate overload
 * inflates the layout, optionally attaches it to a parent, and passes the root to bind. bind looks
 * up each required child by id and casts the root to FrameLayout. Only when every lookup succeeds
 * does it pass all views to the private constructor. A failed lookup ends bind with a
 * NullPointerException naming the resource, so an instance either holds every view or is never
 * created.
 */
package com.tech.moodnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.tech.moodnote.R;
import com.tech.moodnote.views.MyScrollView;
import com.tech.moodnote.views.RCRelativeLayout;
import com.tech.moodnote.views.draw.DrawBoardView;
import com.tech.moodnote.views.sticker.StickerView;

/**
 * Implements the androidx ViewBinding contract, so code that works on any ViewBinding can call
 * getRoot without knowing this class; instances come only from inflate or bind because the
 * constructor is private.
 */
public final class ActivityHandaccountbookEditBinding implements ViewBinding {
  /**
   * Backing value for getRoot; bind passes the same FrameLayout here as it passes for the public
   * roots field, so both refer to one object.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The capitalised field name matches R.id.DialogRoot exactly; renaming either the id or the
   * field alone would break the lookup in bind or the callers that use this field.
   */
  @NonNull
  public final LinearLayout DialogRoot;

  /**
   * Every public field below is final and assigned once in the constructor, and none can hold
   * null, because bind returns an instance only after each lookup has returned a view.
   */
  @NonNull
  public final LinearLayout addOrRemovePageLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final LinearLayout bottomMenuLayout;

  @NonNull
  public final LinearLayout drawBoardRedoView;

  /**
   * Declared with the app's own view type; the layout must place that exact class under this id,
   * or the typed assignment in bind fails with a cast error rather than the missing-view path.
   */
  @NonNull
  public final DrawBoardView drawBoardView;

  @NonNull
  public final LinearLayout flBrushColor;

  @NonNull
  public final LinearLayout flBrushDegree;

  @NonNull
  public final LinearLayout flBrushEraser;

  @NonNull
  public final LinearLayout flBrushStyle;

  @NonNull
  public final ImageView iv06;

  @NonNull
  public final ImageView ivAddAiSticker;

  @NonNull
  public final ImageView ivAiSmile;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBackImg;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBoardDrawRedo;

  @NonNull
  public final ImageView ivBoardDrawUndo;

  @NonNull
  public final ImageView ivBrush;

  @NonNull
  public final ImageView ivBrushColor;

  @NonNull
  public final ImageView ivBrushDegree;

  @NonNull
  public final ImageView ivBrushEraser;

  @NonNull
  public final ImageView ivBrushStyle;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivEditImg;

  @NonNull
  public final ImageView ivFont;

  @NonNull
  public final ImageView ivLayerIndex;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivRedo;

  @NonNull
  public final ImageView ivSaveTemplate;

  @NonNull
  public final ImageView ivShowAllView;

  @NonNull
  public final ImageView ivSmile;

  @NonNull
  public final ImageView ivSticker;

  @NonNull
  public final ImageView ivUndo;

  @NonNull
  public final LinearLayout llAiSet;

  @NonNull
  public final LinearLayout llAiSmile;

  @NonNull
  public final LinearLayout llAiStickerNomal;

  /**
   * Typed as BLLinearLayout rather than plain LinearLayout, so the layout element for this id must
   * be that class or a subclass.
   */
  @NonNull
  public final BLLinearLayout llBrushView;

  @NonNull
  public final LinearLayout llCover;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final LinearLayout llNoContent;

  @NonNull
  public final LinearLayout llSmile;

  @NonNull
  public final LinearLayout llStickModel;

  /**
   * Despite its ll prefix this field is a RelativeLayout, matching the lookup in bind; go by the
   * declared type, not the prefix, when using it.
   */
  @NonNull
  public final RelativeLayout llStikerView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RecyclerView mStickerTypeRecyclerView;

  @NonNull
  public final RecyclerView mTypeRecyclerView;

  /**
   * Holds the view bind finds under R.id.paintRootLayout, typed as the app's RCRelativeLayout.
   */
  @NonNull
  public final RCRelativeLayout paintRootLayout;

  @NonNull
  public final RelativeLayout rlBackgroundAdd;

  @NonNull
  public final RelativeLayout rlBgView;

  @NonNull
  public final RelativeLayout rlBrushAdd;

  @NonNull
  public final RelativeLayout rlEditBg;

  @NonNull
  public final RelativeLayout rlImageAdd;

  @NonNull
  public final RelativeLayout rlListView;

  @NonNull
  public final RelativeLayout rlStickAdd;

  @NonNull
  public final RelativeLayout rlTapeAdd;

  @NonNull
  public final RelativeLayout rlTextAdd;

  /**
   * Same object as rootView and as the value of getRoot; bind obtains it by casting the root
   * instead of searching for a child id.
   */
  @NonNull
  public final FrameLayout roots;

  @NonNull
  public final MyScrollView scrollView;

  /**
   * Typed as plain View, so any element with this id satisfies bind; callers that need a narrower
   * type must cast it themselves.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final BLTextView tvAdd;

  @NonNull
  public final TextView tvBg;

  @NonNull
  public final TextView tvBookNum;

  @NonNull
  public final TextView tvBrush;

  @NonNull
  public final BLTextView tvBrushCancle;

  @NonNull
  public final TextView tvBrushColor;

  @NonNull
  public final TextView tvBrushDegree;

  @NonNull
  public final TextView tvBrushEraser;

  @NonNull
  public final TextView tvBrushStyle;

  @NonNull
  public final BLTextView tvBrushSubmit;

  @NonNull
  public final BLTextView tvComplete;

  @NonNull
  public final TextView tvFont;

  @NonNull
  public final TextView tvPic;

  @NonNull
  public final TextView tvReduce;

  @NonNull
  public final TextView tvSplit;

  @NonNull
  public final TextView tvSticker;

  /**
   * Also typed as plain View; bind accepts any view class under R.id.vStickTopView.
   */
  @NonNull
  public final View vStickTopView;

  /**
   * BLView type; as with other custom types, a mismatched element in the layout surfaces as a
   * ClassCastException during bind.
   */
  @NonNull
  public final BLView vTapeBackground;

  /**
   * Last field set in the constructor; bind looks it up last as well.
   */
  @NonNull
  public final ViewPager vp;

  /**
   * Private so that only bind can build an instance after every view has been found. Many
   * parameters share a type, for example several LinearLayout and ImageView arguments in a row, so
   * swapping two arguments at the call in bind would still compile but would store the wrong view
   * in a field; keep the call order and this parameter order identical.
   */
  private ActivityHandaccountbookEditBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout DialogRoot, @NonNull LinearLayout addOrRemovePageLayout,
      @NonNull RelativeLayout bottomLayout, @NonNull LinearLayout bottomMenuLayout,
      @NonNull LinearLayout drawBoardRedoView, @NonNull DrawBoardView drawBoardView,
      @NonNull LinearLayout flBrushColor, @NonNull LinearLayout flBrushDegree,
      @NonNull LinearLayout flBrushEraser, @NonNull LinearLayout flBrushStyle, @NonNull ImageView iv06,
      @NonNull ImageView ivAddAiSticker, @NonNull ImageView ivAiSmile, @NonNull ImageView ivArrow,
      @NonNull ImageView ivBackImg, @NonNull ImageView ivBg, @NonNull ImageView ivBoardDrawRedo,
      @NonNull ImageView ivBoardDrawUndo, @NonNull ImageView ivBrush,
      @NonNull ImageView ivBrushColor, @NonNull ImageView ivBrushDegree,
      @NonNull ImageView ivBrushEraser, @NonNull ImageView ivBrushStyle, @NonNull ImageView ivCover,
      @NonNull ImageView ivEditImg, @NonNull ImageView ivFont, @NonNull ImageView ivLayerIndex,
      @NonNull ImageView ivPic, @NonNull ImageView ivRedo, @NonNull ImageView ivSaveTemplate,
      @NonNull ImageView ivShowAllView, @NonNull ImageView ivSmile, @NonNull ImageView ivSticker,
      @NonNull ImageView ivUndo, @NonNull LinearLayout llAiSet, @NonNull LinearLayout llAiSmile,
      @NonNull LinearLayout llAiStickerNomal, @NonNull BLLinearLayout llBrushView,
      @NonNull LinearLayout llCover, @NonNull LinearLayout llDialog,
      @NonNull LinearLayout llNoContent, @NonNull LinearLayout llSmile,
      @NonNull LinearLayout llStickModel, @NonNull RelativeLayout llStikerView,
      @NonNull RecyclerView mRecyclerView, @NonNull RecyclerView mStickerTypeRecyclerView,
      @NonNull RecyclerView mTypeRecyclerView, @NonNull RCRelativeLayout paintRootLayout,
      @NonNull RelativeLayout rlBackgroundAdd, @NonNull RelativeLayout rlBgView,
      @NonNull RelativeLayout rlBrushAdd, @NonNull RelativeLayout rlEditBg,
      @NonNull RelativeLayout rlImageAdd, @NonNull RelativeLayout rlListView,
      @NonNull RelativeLayout rlStickAdd, @NonNull RelativeLayout rlTapeAdd,
      @NonNull RelativeLayout rlTextAdd, @NonNull FrameLayout roots, @NonNull MyScrollView scrollView,
      @NonNull View statusBarView, @NonNull StickerView stickerView, @NonNull BLTextView tvAdd,
      @NonNull TextView tvBg, @NonNull TextView tvBookNum, @NonNull TextView tvBrush,
      @NonNull BLTextView tvBrushCancle, @NonNull TextView tvBrushColor,
      @NonNull TextView tvBrushDegree, @NonNull TextView tvBrushEraser, @NonNull TextView tvBrushStyle,
      @NonNull BLTextView tvBrushSubmit, @NonNull BLTextView tvComplete, @NonNull TextView tvFont,
      @NonNull TextView tvPic, @NonNull TextView tvReduce, @NonNull TextView tvSplit,
      @NonNull TextView tvSticker, @NonNull View vStickTopView, @NonNull BLView vTapeBackground,
      @NonNull ViewPager vp) {
    // Plain field assignments with no checks; the non-null guarantee rests entirely on bind having
    // returned early for any missing view.
    this.rootView = rootView;
    this.DialogRoot = DialogRoot;
    this.addOrRemovePageLayout = addOrRemovePageLayout;
    this.bottomLayout = bottomLayout;
    this.bottomMenuLayout = bottomMenuLayout;
    this.drawBoardRedoView = drawBoardRedoView;
    this.drawBoardView = drawBoardView;
    this.flBrushColor = flBrushColor;
    this.flBrushDegree = flBrushDegree;
    this.flBrushEraser = flBrushEraser;
    this.flBrushStyle = flBrushStyle;
    this.iv06 = iv06;
    this.ivAddAiSticker = ivAddAiSticker;
    this.ivAiSmile = ivAiSmile;
    this.ivArrow = ivArrow;
    this.ivBackImg = ivBackImg;
    this.ivBg = ivBg;
    this.ivBoardDrawRedo = ivBoardDrawRedo;
    this.ivBoardDrawUndo = ivBoardDrawUndo;
    this.ivBrush = ivBrush;
    this.ivBrushColor = ivBrushColor;
    this.ivBrushDegree = ivBrushDegree;
    this.ivBrushEraser = ivBrushEraser;
    this.ivBrushStyle = ivBrushStyle;
    this.ivCover = ivCover;
    this.ivEditImg = ivEditImg;
    this.ivFont = ivFont;
    this.ivLayerIndex = ivLayerIndex;
    this.ivPic = ivPic;
    this.ivRedo = ivRedo;
    this.ivSaveTemplate = ivSaveTemplate;
    this.ivShowAllView = ivShowAllView;
    this.ivSmile = ivSmile;
    this.ivSticker = ivSticker;
    this.ivUndo = ivUndo;
    this.llAiSet = llAiSet;
    this.llAiSmile = llAiSmile;
    this.llAiStickerNomal = llAiStickerNomal;
    this.llBrushView = llBrushView;
    this.llCover = llCover;
    this.llDialog = llDialog;
    this.llNoContent = llNoContent;
    this.llSmile = llSmile;
    this.llStickModel = llStickModel;
    this.llStikerView = llStikerView;
    this.mRecyclerView = mRecyclerView;
    this.mStickerTypeRecyclerView = mStickerTypeRecyclerView;
    this.mTypeRecyclerView = mTypeRecyclerView;
    this.paintRootLayout = paintRootLayout;
    this.rlBackgroundAdd = rlBackgroundAdd;
    this.rlBgView = rlBgView;
    this.rlBrushAdd = rlBrushAdd;
    this.rlEditBg = rlEditBg;
    this.rlImageAdd = rlImageAdd;
    this.rlListView = rlListView;
    this.rlStickAdd = rlStickAdd;
    this.rlTapeAdd = rlTapeAdd;
    this.rlTextAdd = rlTextAdd;
    this.roots = roots;
    this.scrollView = scrollView;
    this.statusBarView = statusBarView;
    this.stickerView = stickerView;
    this.tvAdd = tvAdd;
    this.tvBg = tvBg;
    this.tvBookNum = tvBookNum;
    this.tvBrush = tvBrush;
    this.tvBrushCancle = tvBrushCancle;
    this.tvBrushColor = tvBrushColor;
    this.tvBrushDegree = tvBrushDegree;
    this.tvBrushEraser = tvBrushEraser;
    this.tvBrushStyle = tvBrushStyle;
    this.tvBrushSubmit = tvBrushSubmit;
    this.tvComplete = tvComplete;
    this.tvFont = tvFont;
    this.tvPic = tvPic;
    this.tvReduce = tvReduce;
    this.tvSplit = tvSplit;
    this.tvSticker = tvSticker;
    this.vStickTopView = vStickTopView;
    this.vTapeBackground = vTapeBackground;
    this.vp = vp;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower FrameLayout return type, which Java allows as
   * a covariant override.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind cast from its argument, so a caller can pass it to
    // setContentView or add it to a container.
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The returned root has no parent and no
   * LayoutParams taken from a container, so the caller must place getRoot into a window or
   * container itself.
   */
  @NonNull
  public static ActivityHandaccountbookEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the three-argument overload skips addView and
    // needs no parent.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the code calls
   * addView on it directly. When attachToParent is false, parent may be null or non-null.
   */
  @NonNull
  public static ActivityHandaccountbookEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attach, so the inflater can build LayoutParams for the
    // root from the parent type without adding it. Attaching is then done, or not, by the explicit
    // branch below.
    View root = inflater.inflate(R.layout.activity_handaccountbook_edit, parent, false);
    // Adding the root here instead of through the inflater keeps root the inflated layout root.
    // Inflating with attach set to true would return the parent, and bind would then cast the
    // wrong view.
    if (attachToParent) {
      // Adds the root as the parent's last child, with the LayoutParams the inflater derived from
      // that parent.
      parent.addView(root);
    }
    // The fresh root goes through the same checks as any externally inflated view; a missing id
    // here throws from bind before inflate returns.
    return bind(root);
  }

  /**
   * Builds a binding from a root view that has already been inflated. The root must be a
   * FrameLayout, and each id listed below must exist among its descendants with a compatible type.
   * Otherwise the call throws and no binding is produced.
   */
  @NonNull
  public static ActivityHandaccountbookEditBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts with its id.
    int id;
    // Labelled block used as an early exit: any break jumps straight past the return to the error
    // path, where id still holds the value that failed.
    missingId: {
      // id is assigned before each lookup, so when a break happens it names the view that was not
      // found. For example, if every view up to ivBg is present but ivBg is absent, the block
      // exits with id equal to R.id.ivBg.
      id = R.id.DialogRoot;
      // findChildViewById is generic and returns the view already cast to the declared local type.
      // A view with the right id but an incompatible class throws ClassCastException at this
      // assignment instead of reaching the break.
      LinearLayout DialogRoot = ViewBindings.findChildViewById(rootView, id);
      if (DialogRoot == null) {
        break missingId;
      }

      id = R.id.addOrRemovePageLayout;
      LinearLayout addOrRemovePageLayout = ViewBindings.findChildViewById(rootView, id);
      if (addOrRemovePageLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottomMenuLayout;
      LinearLayout bottomMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuLayout == null) {
        break missingId;
      }

      id = R.id.drawBoardRedoView;
      LinearLayout drawBoardRedoView = ViewBindings.findChildViewById(rootView, id);
      if (drawBoardRedoView == null) {
        break missingId;
      }

      id = R.id.drawBoardView;
      // Custom view types are checked the same way as framework ones; only a missing id leads to
      // the break, while a wrong class fails at the assignment.
      DrawBoardView drawBoardView = ViewBindings.findChildViewById(rootView, id);
      if (drawBoardView == null) {
        break missingId;
      }

      id = R.id.flBrushColor;
      LinearLayout flBrushColor = ViewBindings.findChildViewById(rootView, id);
      if (flBrushColor == null) {
        break missingId;
      }

      id = R.id.flBrushDegree;
      LinearLayout flBrushDegree = ViewBindings.findChildViewById(rootView, id);
      if (flBrushDegree == null) {
        break missingId;
      }

      id = R.id.flBrushEraser;
      LinearLayout flBrushEraser = ViewBindings.findChildViewById(rootView, id);
      if (flBrushEraser == null) {
        break missingId;
      }

      id = R.id.flBrushStyle;
      LinearLayout flBrushStyle = ViewBindings.findChildViewById(rootView, id);
      if (flBrushStyle == null) {
        break missingId;
      }

      // Looks up R.id.iv06 and stores it only if found; the field has the same name as the id.
      id = R.id.iv06;
      ImageView iv06 = ViewBindings.findChildViewById(rootView, id);
      if (iv06 == null) {
        break missingId;
      }

      id = R.id.ivAddAiSticker;
      ImageView ivAddAiSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivAddAiSticker == null) {
        break missingId;
      }

      id = R.id.ivAiSmile;
      ImageView ivAiSmile = ViewBindings.findChildViewById(rootView, id);
      if (ivAiSmile == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivBackImg;
      ImageView ivBackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBackImg == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivBoardDrawRedo;
      ImageView ivBoardDrawRedo = ViewBindings.findChildViewById(rootView, id);
      if (ivBoardDrawRedo == null) {
        break missingId;
      }

      id = R.id.ivBoardDrawUndo;
      ImageView ivBoardDrawUndo = ViewBindings.findChildViewById(rootView, id);
      if (ivBoardDrawUndo == null) {
        break missingId;
      }

      id = R.id.ivBrush;
      ImageView ivBrush = ViewBindings.findChildViewById(rootView, id);
      if (ivBrush == null) {
        break missingId;
      }

      id = R.id.ivBrushColor;
      ImageView ivBrushColor = ViewBindings.findChildViewById(rootView, id);
      if (ivBrushColor == null) {
        break missingId;
      }

      id = R.id.ivBrushDegree;
      ImageView ivBrushDegree = ViewBindings.findChildViewById(rootView, id);
      if (ivBrushDegree == null) {
        break missingId;
      }

      id = R.id.ivBrushEraser;
      ImageView ivBrushEraser = ViewBindings.findChildViewById(rootView, id);
      if (ivBrushEraser == null) {
        break missingId;
      }

      id = R.id.ivBrushStyle;
      ImageView ivBrushStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivBrushStyle == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivEditImg;
      ImageView ivEditImg = ViewBindings.findChildViewById(rootView, id);
      if (ivEditImg == null) {
        break missingId;
      }

      id = R.id.ivFont;
      ImageView ivFont = ViewBindings.findChildViewById(rootView, id);
      if (ivFont == null) {
        break missingId;
      }

      id = R.id.ivLayerIndex;
      ImageView ivLayerIndex = ViewBindings.findChildViewById(rootView, id);
      if (ivLayerIndex == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ivRedo;
      ImageView ivRedo = ViewBindings.findChildViewById(rootView, id);
      if (ivRedo == null) {
        break missingId;
      }

      id = R.id.ivSaveTemplate;
      ImageView ivSaveTemplate = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveTemplate == null) {
        break missingId;
      }

      id = R.id.ivShowAllView;
      ImageView ivShowAllView = ViewBindings.findChildViewById(rootView, id);
      if (ivShowAllView == null) {
        break missingId;
      }

      id = R.id.ivSmile;
      ImageView ivSmile = ViewBindings.findChildViewById(rootView, id);
      if (ivSmile == null) {
        break missingId;
      }

      id = R.id.ivSticker;
      ImageView ivSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker == null) {
        break missingId;
      }

      id = R.id.ivUndo;
      ImageView ivUndo = ViewBindings.findChildViewById(rootView, id);
      if (ivUndo == null) {
        break missingId;
      }

      id = R.id.llAiSet;
      LinearLayout llAiSet = ViewBindings.findChildViewById(rootView, id);
      if (llAiSet == null) {
        break missingId;
      }

      id = R.id.llAiSmile;
      LinearLayout llAiSmile = ViewBindings.findChildViewById(rootView, id);
      if (llAiSmile == null) {
        break missingId;
      }

      id = R.id.llAiStickerNomal;
      LinearLayout llAiStickerNomal = ViewBindings.findChildViewById(rootView, id);
      if (llAiStickerNomal == null) {
        break missingId;
      }

      id = R.id.llBrushView;
      // Requires the BLLinearLayout class under R.id.llBrushView; a plain LinearLayout under this
      // id would fail the typed assignment.
      BLLinearLayout llBrushView = ViewBindings.findChildViewById(rootView, id);
      if (llBrushView == null) {
        break missingId;
      }

      id = R.id.llCover;
      LinearLayout llCover = ViewBindings.findChildViewById(rootView, id);
      if (llCover == null) {
        break missingId;
      }

      id = R.id.llDialog;
      LinearLayout llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }

      id = R.id.llNoContent;
      LinearLayout llNoContent = ViewBindings.findChildViewById(rootView, id);
      if (llNoContent == null) {
        break missingId;
      }

      id = R.id.llSmile;
      LinearLayout llSmile = ViewBindings.findChildViewById(rootView, id);
      if (llSmile == null) {
        break missingId;
      }

      id = R.id.llStickModel;
      LinearLayout llStickModel = ViewBindings.findChildViewById(rootView, id);
      if (llStickModel == null) {
        break missingId;
      }

      id = R.id.llStikerView;
      // Declared as RelativeLayout here and in the field, whatever its prefix suggests; the layout
      // element must be a RelativeLayout or subclass.
      RelativeLayout llStikerView = ViewBindings.findChildViewById(rootView, id);
      if (llStikerView == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mStickerTypeRecyclerView;
      RecyclerView mStickerTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mStickerTypeRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTypeRecyclerView;
      RecyclerView mTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mTypeRecyclerView == null) {
        break missingId;
      }

      id = R.id.paintRootLayout;
      // Requires the app's RCRelativeLayout class under R.id.paintRootLayout.
      RCRelativeLayout paintRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (paintRootLayout == null) {
        break missingId;
      }

      id = R.id.rlBackgroundAdd;
      RelativeLayout rlBackgroundAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlBackgroundAdd == null) {
        break missingId;
      }

      id = R.id.rlBgView;
      RelativeLayout rlBgView = ViewBindings.findChildViewById(rootView, id);
      if (rlBgView == null) {
        break missingId;
      }

      id = R.id.rlBrushAdd;
      RelativeLayout rlBrushAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlBrushAdd == null) {
        break missingId;
      }

      id = R.id.rlEditBg;
      RelativeLayout rlEditBg = ViewBindings.findChildViewById(rootView, id);
      if (rlEditBg == null) {
        break missingId;
      }

      id = R.id.rlImageAdd;
      RelativeLayout rlImageAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlImageAdd == null) {
        break missingId;
      }

      id = R.id.rlListView;
      RelativeLayout rlListView = ViewBindings.findChildViewById(rootView, id);
      if (rlListView == null) {
        break missingId;
      }

      id = R.id.rlStickAdd;
      RelativeLayout rlStickAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlStickAdd == null) {
        break missingId;
      }

      id = R.id.rlTapeAdd;
      RelativeLayout rlTapeAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlTapeAdd == null) {
        break missingId;
      }

      id = R.id.rlTextAdd;
      RelativeLayout rlTextAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlTextAdd == null) {
        break missingId;
      }

      // The root itself is not searched by id: it is cast directly, which throws
      // ClassCastException if the inflated layout root is not a FrameLayout. Placing the cast
      // midway does not change results, because no lookup depends on it.
      FrameLayout roots = (FrameLayout) rootView;

      id = R.id.scrollView;
      // Lookups resume after the cast; if MyScrollView is absent the block exits with id set to
      // R.id.scrollView.
      MyScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      // Any View subclass passes this lookup, so only absence of the id can fail it.
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.stickerView;
      // Requires the app's StickerView class under R.id.stickerView.
      StickerView stickerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerView == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      // From here several text fields mix BLTextView and TextView; each lookup's declared type
      // must match the element in the layout, since a BLTextView field cannot accept a plain
      // TextView.
      BLTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvBg;
      TextView tvBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tvBookNum;
      TextView tvBookNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBookNum == null) {
        break missingId;
      }

      id = R.id.tvBrush;
      TextView tvBrush = ViewBindings.findChildViewById(rootView, id);
      if (tvBrush == null) {
        break missingId;
      }

      id = R.id.tvBrushCancle;
      BLTextView tvBrushCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvBrushCancle == null) {
        break missingId;
      }

      id = R.id.tvBrushColor;
      TextView tvBrushColor = ViewBindings.findChildViewById(rootView, id);
      if (tvBrushColor == null) {
        break missingId;
      }

      id = R.id.tvBrushDegree;
      TextView tvBrushDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvBrushDegree == null) {
        break missingId;
      }

      id = R.id.tvBrushEraser;
      TextView tvBrushEraser = ViewBindings.findChildViewById(rootView, id);
      if (tvBrushEraser == null) {
        break missingId;
      }

      id = R.id.tvBrushStyle;
      TextView tvBrushStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvBrushStyle == null) {
        break missingId;
      }

      // A BLTextView lookup like tvAdd and tvBrushCancle; keep the layout element class consistent
      // with this declared type.
      id = R.id.tvBrushSubmit;
      BLTextView tvBrushSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvBrushSubmit == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      BLTextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvFont;
      TextView tvFont = ViewBindings.findChildViewById(rootView, id);
      if (tvFont == null) {
        break missingId;
      }

      id = R.id.tvPic;
      TextView tvPic = ViewBindings.findChildViewById(rootView, id);
      if (tvPic == null) {
        break missingId;
      }

      id = R.id.tvReduce;
      TextView tvReduce = ViewBindings.findChildViewById(rootView, id);
      if (tvReduce == null) {
        break missingId;
      }

      id = R.id.tvSplit;
      TextView tvSplit = ViewBindings.findChildViewById(rootView, id);
      if (tvSplit == null) {
        break missingId;
      }

      id = R.id.tvSticker;
      TextView tvSticker = ViewBindings.findChildViewById(rootView, id);
      if (tvSticker == null) {
        break missingId;
      }

      id = R.id.vStickTopView;
      View vStickTopView = ViewBindings.findChildViewById(rootView, id);
      if (vStickTopView == null) {
        break missingId;
      }

      id = R.id.vTapeBackground;
      BLView vTapeBackground = ViewBindings.findChildViewById(rootView, id);
      if (vTapeBackground == null) {
        break missingId;
      }

      // Final lookup; reaching the statement after this check means every required view was found
      // and cast.
      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Passes roots twice, once as rootView and once for the roots field, so both end up
      // referring to the same FrameLayout. The argument order must match the constructor parameter
      // order exactly.
      return new ActivityHandaccountbookEditBinding(roots, DialogRoot,
          addOrRemovePageLayout, bottomLayout, bottomMenuLayout, drawBoardRedoView, drawBoardView,
          flBrushColor, flBrushDegree, flBrushEraser, flBrushStyle, iv06, ivAddAiSticker, ivAiSmile,
          ivArrow, ivBackImg, ivBg, ivBoardDrawRedo, ivBoardDrawUndo, ivBrush, ivBrushColor,
          ivBrushDegree, ivBrushEraser, ivBrushStyle, ivCover, ivEditImg, ivFont, ivLayerIndex,
          ivPic, ivRedo, ivSaveTemplate, ivShowAllView, ivSmile, ivSticker, ivUndo, llAiSet,
          llAiSmile, llAiStickerNomal, llBrushView, llCover, llDialog, llNoContent, llSmile,
          llStickModel, llStikerView, mRecyclerView, mStickerTypeRecyclerView, mTypeRecyclerView,
          paintRootLayout, rlBackgroundAdd, rlBgView, rlBrushAdd, rlEditBg, rlImageAdd, rlListView,
          rlStickAdd, rlTapeAdd, rlTextAdd, roots, scrollView, statusBarView,
          stickerView, tvAdd, tvBg, tvBookNum, tvBrush, tvBrushCancle, tvBrushColor, tvBrushDegree,
          tvBrushEraser, tvBrushStyle, tvBrushSubmit, tvComplete, tvFont, tvPic, tvReduce, tvSplit,
          tvSticker, vStickTopView, vTapeBackground, vp);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message shows which view is missing, such as the ivBg entry
    // in the earlier example, instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing view as a NullPointerException with the resolved name appended. When
    // several views are missing, only the first in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
