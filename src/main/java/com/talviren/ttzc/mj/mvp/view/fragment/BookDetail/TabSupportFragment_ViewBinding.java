/*
 * Connects a TabSupportFragment to twelve views of its layout through ButterKnife's Unbinder
 * contract. The constructor resolves each view from the source root by resource id and stores it
 * on the fragment, so source must already hold the inflated layout when binding runs. unbind
 * reverses this by setting every bound field to null so the fragment no longer holds those views.
 * It then drops its own target reference, so unbind can succeed only once.
 */
package com.talviren.ttzc.mj.mvp.view.fragment.BookDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talviren.ttzc.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TabSupportFragment_ViewBinding<T extends TabSupportFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind and null afterwards; unbind uses the null as its
   * already-cleared signal.
   */
  protected T target;

  @UiThread
  public TabSupportFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRvStatistics = Utils.findRequiredViewAsType(source, R.id.rv_statistics_fragment_tab_support, "field 'mRvStatistics'", RecyclerView.class);
    target.mRvFans = Utils.findRequiredViewAsType(source, R.id.rv_fans_fragment_tab_support, "field 'mRvFans'", RecyclerView.class);
    // The three rank slots use ids ending in cell_fan_top3 and must still be found under source;
    // if any one is missing, binding stops with an exception that names the field.
    target.mCivRank1 = Utils.findRequiredViewAsType(source, R.id.civ_cover_rank1_cell_fan_top3, "field 'mCivRank1'", CircleImageView.class);
    target.mTvNameRank1 = Utils.findRequiredViewAsType(source, R.id.tv_name_rank1_cell_fan_top3, "field 'mTvNameRank1'", TextView.class);
    target.mTvInfluenceRank1 = Utils.findRequiredViewAsType(source, R.id.tv_influence_rank1_cell_fan_top3, "field 'mTvInfluenceRank1'", TextView.class);
    target.mCivRank2 = Utils.findRequiredViewAsType(source, R.id.civ_cover_rank2_cell_fan_top3, "field 'mCivRank2'", CircleImageView.class);
    target.mTvNameRank2 = Utils.findRequiredViewAsType(source, R.id.tv_name_rank2_cell_fan_top3, "field 'mTvNameRank2'", TextView.class);
    target.mTvInfluenceRank2 = Utils.findRequiredViewAsType(source, R.id.tv_influence_rank2_cell_fan_top3, "field 'mTvInfluenceRank2'", TextView.class);
    target.mCivRank3 = Utils.findRequiredViewAsType(source, R.id.civ_cover_rank3_cell_fan_top3, "field 'mCivRank3'", CircleImageView.class);
    target.mTvNameRank3 = Utils.findRequiredViewAsType(source, R.id.tv_name_rank3_cell_fan_top3, "field 'mTvNameRank3'", TextView.class);
    target.mTvInfluenceRank3 = Utils.findRequiredViewAsType(source, R.id.tv_influence_rank3_cell_fan_top3, "field 'mTvInfluenceRank3'", TextView.class);
    target.mScvRoot = Utils.findRequiredViewAsType(source, R.id.scv_root_fragment_tab_support, "field 'mScvRoot'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvStatistics = null;
    target.mRvFans = null;
    target.mCivRank1 = null;
    target.mTvNameRank1 = null;
    target.mTvInfluenceRank1 = null;
    target.mCivRank2 = null;
    target.mTvNameRank2 = null;
    target.mTvInfluenceRank2 = null;
    target.mCivRank3 = null;
    target.mTvNameRank3 = null;
    target.mTvInfluenceRank3 = null;
    // Clearing has to cover every field the constructor assigned, because a field left set would
    // keep its view reachable after the fragment's view is gone.
    target.mScvRoot = null;

    this.target = null;
  }
}
