/*
 * Shows two pages in one container and switches between them with a pair of toggle buttons.
 * initViews takes the support fragment manager and opens the insurance page, and every later
 * switch depends on that manager being set. The left and right buttons restyle both buttons and
 * call showFragment. showFragment keeps at most one instance of each page class, tagged with its
 * class name: it adds the page on first use and otherwise shows the kept instance, hiding the page
 * that was visible. currentFragment records which page is visible. The back image closes the
 * activity.
 */
package com.melvarel.hybx.mvp.tabuse.product;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.ToolBarActivity;
import com.melvarel.hybx.mvp.tabuse.product.company.FragmentProductCompany;

public class ActivityProduct extends ToolBarActivity {

    @BindView(R.id.iv_back_product)
    ImageView mback;
    @BindView(R.id.btn_left)
    Button mleftbtn;
    @BindView(R.id.btn_right)
    Button mrightbtn;
    private FragmentManager fragmentManager;
    private Fragment currentFragment;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_product);
    }

    @Override
    protected void initData() {
        super.setToolbarVisibility(View.GONE);
    }

    @Override
    protected void initViews() {
        // This must be set before showFragment runs, because showFragment calls the manager
        // without checking for null.
        fragmentManager = getSupportFragmentManager();
        showFragment(FragmentInsurance.class);
    }

    @OnClick(R.id.btn_left)
    public void insurance() {
        selectInsuranceButton();
        showFragment(FragmentInsurance.class);

    }

    @OnClick(R.id.btn_right)
    public void company() {
        selectCompanyButton();
        showFragment(FragmentProductCompany.class);
    }

    /**
     * Left button green with white text, right button white with blue text. selectCompanyButton()
     * applies the reverse.
     */
    private void selectInsuranceButton() {
        mleftbtn.setTextColor(Color.parseColor("#ffffff"));
        mleftbtn.setBackground(this.getResources().getDrawable(R.drawable.shape_rec_round2_green));
        mrightbtn.setTextColor(Color.parseColor("#7ca4d9"));
        mrightbtn.setBackground(this.getResources().getDrawable(R.drawable.shape_rec_round2_right_white));
    }

    /**
     * Mirrors selectInsuranceButton: the left button turns white with blue text and the right
     * button turns green with white text.
     */
    private void selectCompanyButton() {
        mleftbtn.setTextColor(Color.parseColor("#7ca4d9"));
        mleftbtn.setBackground(this.getResources().getDrawable(R.drawable.shape_rec_round2_white));
        mrightbtn.setTextColor(Color.parseColor("#ffffff"));
        mrightbtn.setBackground(this.getResources().getDrawable(R.drawable.shape_rec_round2_right_green));

    }

    /**
     * For example, the first tap on the right button adds a new FragmentProductCompany and hides
     * the insurance page. A later tap on the left button finds the insurance page by its tag,
     * shows it and hides the company page. Tapping the same button twice hides and then shows the
     * same fragment, so it stays visible.
     */
    private void showFragment(Class fragmentClass) {
        // The class name is the tag, so the lookup returns the instance added earlier for that
        // class, or null on first use.
        Fragment showFragment = fragmentManager.findFragmentByTag(fragmentClass.getName());
        if (showFragment != null) {
            if (currentFragment != null) {
                fragmentManager.beginTransaction().hide(currentFragment).commit();
            }
            fragmentManager.beginTransaction().show(showFragment).commit();
        } else {
            // The instance is created by reflection from the class name, so any class passed in
            // needs a public no-argument constructor.
            showFragment = Fragment.instantiate(this, fragmentClass.getName());
            if (currentFragment != null) {
                fragmentManager.beginTransaction().hide(currentFragment).commit();
            }
            fragmentManager.beginTransaction().add(R.id.fl_product_container, showFragment, fragmentClass.getName()).commit();
        }
        // This is updated after every call, so the next switch hides whichever page is visible
        // now.
        currentFragment = showFragment;
    }

    @OnClick(R.id.iv_back_product)
    public void back() {
        super.closeActivity();

    }
}
