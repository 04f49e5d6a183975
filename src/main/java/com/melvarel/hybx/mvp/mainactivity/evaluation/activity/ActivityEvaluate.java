/*
 * Runs a step-by-step questionnaire as a ViewPager of nine fragments that the user cannot swipe.
 * The pager moves only when event messages 157, 158 and 159 arrive. As pages advance, entries
 * added to the shared BeanEvaluationParams list show up as tag views in tagsGroup, and stepping
 * back removes them again. pageOffset tracks the current page, and pageItemCounts records the list
 * size when each page was entered, so a backward step knows which tags came from the page being
 * left. The head icon shows the family member picked by params.getPage().
 */
package com.melvarel.hybx.mvp.mainactivity.evaluation.activity;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.data.bean.BeanEvaluationParams;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.mvp.mainactivity.TagsGroup;
import com.melvarel.hybx.mvp.mainactivity.evaluation.adapter.EvaluatePagerAdapter;
import com.melvarel.hybx.mvp.mainactivity.evaluation.fragment.FragmentBirth;
import com.melvarel.hybx.mvp.mainactivity.evaluation.fragment.FragmentDrive;
import com.melvarel.hybx.mvp.mainactivity.evaluation.fragment.FragmentEvaluateFinish;
import com.melvarel.hybx.mvp.mainactivity.evaluation.fragment.FragmentFamilyIncome;
import com.melvarel.hybx.mvp.mainactivity.evaluation.fragment.FragmentHouseLoan;
import com.melvarel.hybx.mvp.mainactivity.evaluation.fragment.FragmentPercentIncomeInFamily;
import com.melvarel.hybx.mvp.mainactivity.evaluation.fragment.FragmentSex;
import com.melvarel.hybx.mvp.mainactivity.evaluation.fragment.FragmentSport;
import com.melvarel.hybx.mvp.mainactivity.evaluation.fragment.FragmentTravel;

import java.util.ArrayList;
import java.util.List;

public class ActivityEvaluate extends BaseBarActivity {
    @BindView(R.id.vp_evaluate)
    ViewPager vpEvaluate;
    @BindView(R.id.tags_group)
    TagsGroup tagsGroup;
    @BindView(R.id.iv_icon_evaluate_who)
    ImageView ivHead;
    private Context context = this;
    private List<Fragment> fragments = new ArrayList<>();
    private EvaluatePagerAdapter pagerAdapter;
    private BeanEvaluationParams params;
    /**
     * Holds, for each page index, the value of params.getList().size() when that page was entered.
     * Slot 0 is set in initData and later slots are set by addTagViews. List entries from
     * pageItemCounts[p] up to pageItemCounts[p + 1] are the ones added while on page p.
     */
    private int[] pageItemCounts = null;
    /**
     * Page index the activity treats as shown and uses to index pageItemCounts. It starts at 0, or
     * at 1 when the sex page is skipped.
     */
    private int pageOffset = 0;
    /**
     * Indexed by the numeric member code parsed in initData, so position k must hold the icon for
     * code k, from 0 to 7.
     */
    private int[] headIcons = {
            R.drawable.icon_evaluate_me,
            R.drawable.icon_evaluate_partner,
            R.drawable.icon_evaluate_father,
            R.drawable.icon_evaluate_mother,
            R.drawable.icon_evaluate_partner_father,
            R.drawable.icon_evaluate_partner_mother,
            R.drawable.icon_evaluate_child_a,
            R.drawable.icon_evaluate_child_b
    };

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_evaluate);
    }

    @Override
    protected void initViews() {
        setTitleBarVisibility(View.GONE);
    }

    @Override
    protected void setStatusBarColor() {
        com.jaeger.library.StatusBarUtil.setTranslucentForImageView(this, null);
    }

    @Override
    protected void initData() {
        params = (BeanEvaluationParams) getIntent().getSerializableExtra("evaluate");
        boolean noSex = getIntent().getBooleanExtra("noSex", false);
        // The sex page stays in the list even when noSex is true; it is only skipped at startup,
        // so page indices are the same in both cases.
        fragments.add(FragmentSex.newInstance(params));
        if (!noSex) {
            fragments.add(FragmentBirth.newInstance(params, false));
        } else {
            fragments.add(FragmentBirth.newInstance(params, true));
        }
        fragments.add(FragmentSport.newInstance(params));
        fragments.add(FragmentTravel.newInstance(params));
        fragments.add(FragmentDrive.newInstance(params));
        fragments.add(FragmentHouseLoan.newInstance(params));
        fragments.add(FragmentFamilyIncome.newInstance(params));
        fragments.add(FragmentPercentIncomeInFamily.newInstance(params));
        fragments.add(FragmentEvaluateFinish.newInstance(params));
        pagerAdapter = new EvaluatePagerAdapter(getSupportFragmentManager(), fragments);
        vpEvaluate.setAdapter(pagerAdapter);
        vpEvaluate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming every touch keeps the pager from handling swipes; pages change only
                // through setCurrentItem calls in this class.
                return true;
            }
        });
        vpEvaluate.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // If an offset appears while the state is dragging or idle, this snaps back to the
                // page so the pager cannot rest between two pages. Animated setCurrentItem moves
                // run in the settling state, so this check leaves them alone.
                if ((scrollState == ViewPager.SCROLL_STATE_DRAGGING
                        || scrollState == ViewPager.SCROLL_STATE_IDLE)
                        && positionOffset != 0) {
                    vpEvaluate.setCurrentItem(position);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                scrollState = state;
            }
        });
        pageItemCounts = new int[fragments.size()];
        // The list may already hold entries, as in result mode, so page 0's baseline is the
        // current size rather than zero.
        pageItemCounts[0] = params.getList().size();
        if (!noSex) {
            vpEvaluate.setCurrentItem(0, false);
        } else {//跳过性别页
            // addTagViews(1) runs while pageOffset is still 0, so it sets pageItemCounts[1] and
            // shows any entries already in the list; only then does pageOffset become 1.
            vpEvaluate.setCurrentItem(1, false);
            addTagViews(1);
            pageOffset++;
        }
        boolean isResult = getIntent().getBooleanExtra("isResult", false);
        // In result mode each existing list entry gets a tag up front. Tags are read by list
        // index, so getTags must have at least as many entries as getList.
        if (isResult) {
            List<String> tagsList = params.getTags();
            for (int i = 0; i < params.getList().size(); i++) {
                TextView textView = new TextView(context);
                textView.setBackgroundResource(R.drawable.shape_white_trans_rect);
                textView.setText(tagsList.get(i));
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.parseColor("#ffffff"));
                tagsGroup.addView(textView);
            }
        }
        String[] familyMember = params.getFamilyMember();
        int page = params.getPage();
        // familyMember[page] must parse as an integer from 0 to 7 to index headIcons; otherwise
        // Integer.parseInt or the array access throws.
        ivHead.setImageResource(headIcons[Integer.parseInt(familyMember[page])]);
    }

    /**
     * Last state reported by onPageScrollStateChanged and read by onPageScrolled.
     */
    int scrollState = ViewPager.SCROLL_STATE_IDLE;

    @Override
    protected void onEventReceived(EventMessage eventMessage) {
        // addTagViews and removeTagViews index with the current pageOffset, so each case calls
        // them first and changes pageOffset afterwards.
        switch (eventMessage.type) {
            case 157://下一步
                addTagViews(1);
                pageOffset++;
                break;
            case 158://上一步
                removeTagViews(1);
                pageOffset--;
                break;
            case 159://一次跳转多页
                int page = (int) eventMessage.payload;//代表vp上前往哪个页面
                // Only jumps to page 6 and to page 3 move tags and pageOffset, by three pages
                // either way. For example, at pageOffset 3 a payload of 6 records
                // pageItemCounts[6] and sets pageOffset to 6. Any other payload moves the pager
                // but leaves pageOffset unchanged.
                if (page == 6) {
                    addTagViews(3);
                    pageOffset += 3;
                } else if (page == 3) {
                    removeTagViews(3);
                    pageOffset -= 3;
                }
                vpEvaluate.setCurrentItem(page, false);
                // Returning here skips the animated setCurrentItem to pageOffset below, which
                // would follow the instant jump.
                return;
        }
        // Cases 157 and 158 end with an animated move to the updated pageOffset; any other event
        // type also reaches this line and reselects the current page.
        vpEvaluate.setCurrentItem(pageOffset);
    }

    /**
     * @param count 앞으로 이동할 페이지 수
     */
    private void addTagViews(int count) {
        // Records the list size for the target page, then adds one tag for each list entry added
        // since the current page was entered. For example, with pageOffset 2, count 1,
        // pageItemCounts[2] equal to 3 and 5 list entries, pageItemCounts[3] becomes 5 and tags 3
        // and 4 are added.
        pageItemCounts[pageOffset + count] = params.getList().size();
        List<String> tagsList = params.getTags();
        int tagCount = pageItemCounts[pageOffset];
        for (int i = tagCount; i < pageItemCounts[pageOffset + count]; i++) {
            TextView textView = new TextView(context);
            textView.setBackgroundResource(R.drawable.shape_white_trans_rect);
            textView.setText(tagsList.get(i));
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#ffffff"));
            tagsGroup.addView(textView);
        }
    }

    /**
     * @param count 뒤로 이동할 페이지 수
     */
    private void removeTagViews(int count) {
        // Walks downward from the last entry added on the current page to the first entry of the
        // target page, removing the list entry and the tag view at the same index; going downward
        // keeps lower indices valid. For example, pageItemCounts[4] of 6 and pageItemCounts[3] of
        // 4 remove index 5, then index 4. This relies on tagsGroup child i matching list entry i.
        for (int i = pageItemCounts[pageOffset] - 1; i >= pageItemCounts[pageOffset - count]; i--) {
            params.getList().remove(i);
            tagsGroup.removeViewAt(i);
        }
        // Drops the last element of getPapers, once per call.
        params.getPapers().remove(params.getPapers().size() - 1);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
