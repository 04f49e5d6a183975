/*
 * Runs a violation query in two steps. A first tap with only the plate number asks the presenter
 * what that plate requires, and showQueryMore stores the returned code, carorg and digit counts
 * and reveals the engine-number row, the identify-code row or both. The next tap calls queryCar
 * with the fields that code demands. showQueryResult then opens ActivityIllegalQueryResult with
 * the car and closes this screen. The loading overlay shown before each request is hidden again
 * through dismissLoading.
 */
package com.melvarel.hybx.mvp.tabuse.illegal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.data.module.ModuleIllegalCar;
import com.melvarel.hybx.data.module.ModuleIllegalPlateNum;
import com.melvarel.hybx.utils.Navigator;

/**
 * 违章查询
 */
public class ActivityIllegalQuery extends BaseBarActivity implements IllegalQueryContract.IllegalQueryView {
    private IllegalQueryPresenter presenter;
    @BindView(R.id.et_car_num_illegal_quary)
    EditText etCarNum;//车牌号
    @BindView(R.id.et_identify_code_illegal_quary)
    EditText etIdentifyCode;//识别代码
    @BindView(R.id.identify_code_line)
    View identifyLine;
    @BindView(R.id.et_engine_num_illegal_quary)
    EditText etEngineNo;//发动机号
    @BindView(R.id.engine_num_line)
    View engineLine;
    @BindView(R.id.tv_query_illegal_quary)
    TextView tvQueryIllega;//查询
    @BindView(R.id.ll_identify_code)
    LinearLayout llIdentify;//识别代码
    @BindView(R.id.ll_engine_num)
    LinearLayout llengineNum;//发动机号
    /**
     * Code string set by showQueryMore, checked by query() against 10001 to 10004 to decide which
     * fields are required; null until a plate lookup has arrived.
     */
    private String queryType;
    /**
     * Carried from the plate lookup and sent unchanged with every queryCar call.
     */
    private String carOrg;
    /**
     * Digit counts used only to build hints; a count of 100 gets a hint without a number.
     */
    private int frameNoSize;
    private int engineNoSize;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_illegal_quary);
    }

    @Override
    protected void initViews() {
        titleTextCenter.setText("违章查询");
    }

    @Override
    protected void initData() {
        presenter = new IllegalQueryPresenter();
        presenter.attach(this, subscriptions);
    }

    @OnClick(R.id.tv_query_illegal_quary)
    public void query() {
        String carLicense=etCarNum.getText().toString().trim();
        // frameNo and identifyCode are both read from the identify-code field.
        String frameNo=etIdentifyCode.getText().toString().trim();
        String engineNo =etEngineNo.getText().toString().trim();
        String identifyCode=etIdentifyCode.getText().toString().trim();

        // A plate with every other field empty always goes to the plate lookup, even after
        // showQueryMore, so clearing the extra fields restarts step one. Otherwise queryType picks
        // the required fields, and the plate, engine and identify values are upper-cased before
        // sending.
        if (!TextUtils.isEmpty(carLicense) && TextUtils.isEmpty(frameNo) && TextUtils.isEmpty(engineNo) && TextUtils.isEmpty(identifyCode)) {
            presenter.queryPlateNum(carLicense.toUpperCase());
            showLoadingView();
        } else if (queryType != null) {
            // 10001 needs the plate and the engine number and sends an empty frame value. 10002
            // needs the plate and the identify code and sends an empty engine value. 10003 and
            // 10004 need all three. If a required field is empty, the tap does nothing and no
            // loading view appears.
            if (queryType.equals("10001")) {
                if (!TextUtils.isEmpty(carLicense) && !TextUtils.isEmpty(engineNo)) {
                    presenter.queryCar(carLicense.toUpperCase(), carOrg, "", engineNo.toUpperCase());
                    showLoadingView();
                }

            } else if (queryType.equals("10002")) {
                if (!TextUtils.isEmpty(carLicense) && !TextUtils.isEmpty(identifyCode)) {
                    presenter.queryCar(carLicense.toUpperCase(), carOrg, identifyCode.toUpperCase(), "");
                    showLoadingView();
                }
            } else if (queryType.equals("10003")) {
                if (!TextUtils.isEmpty(carLicense) && !TextUtils.isEmpty(identifyCode) && !TextUtils.isEmpty(engineNo)) {
                    presenter.queryCar(carLicense.toUpperCase(), carOrg, identifyCode.toUpperCase(), engineNo.toUpperCase());
                    showLoadingView();
                }
            }else if(queryType.equals("10004")){
                if (!TextUtils.isEmpty(carLicense) && !TextUtils.isEmpty(identifyCode) && !TextUtils.isEmpty(engineNo)){
                    presenter.queryCar(carLicense.toUpperCase(),carOrg,identifyCode.toUpperCase(),engineNo.toUpperCase());
                    showLoadingView();
                }

            }
        } else {
            // Reached when the plate is empty, or when extra fields are filled before any plate
            // lookup has set queryType.
            showMsg("请重试");
        }
    }


    @Override
    public void showMsg(String msg) {
        super.showToast(msg);
    }

    public void clearQueryMore() {
        llengineNum.setVisibility(View.GONE);
        llIdentify.setVisibility(View.GONE);
        llIdentify.setVisibility(View.GONE);
    }

    @Override
    public void showQueryMore(ModuleIllegalPlateNum plateNum) {
        // Both rows are hidden first, so a new lookup shows only the rows its own code asks for.
        clearQueryMore();
        // The numeric code becomes a string, so both this switch and query() compare it with the
        // literal codes.
        queryType=plateNum.getCode()+"";
        carOrg=plateNum.getCarorg();
        engineNoSize=plateNum.getEnginenoSize();
        frameNoSize=plateNum.getFramenoSize();
        // For 10001 and 10002 the server message becomes the hint. For 10003 and 10004 the hint is
        // built from the digit count: frameNoSize 6 gives 请输入您的车辆识别码后6位, while 100 gives the hint
        // without a count. Any other code leaves both rows hidden.
        switch (queryType){
            case "10001"://发动机
                llengineNum.setVisibility(View.VISIBLE);
                engineLine.setVisibility(View.VISIBLE);
                etEngineNo.setHint(plateNum.getMessage());
                break;
            case "10002": //车架号
                llIdentify.setVisibility(View.VISIBLE);
                identifyLine.setVisibility(View.VISIBLE);
                etIdentifyCode.setHint(plateNum.getMessage());
                break;
            case "10003": //车架号 发动机号
                llIdentify.setVisibility(View.VISIBLE);
                identifyLine.setVisibility(View.VISIBLE);
                if (frameNoSize==100){
                    etIdentifyCode.setHint("请输入您的车辆识别码");
                }else{
                    etIdentifyCode.setHint("请输入您的车辆识别码后"+frameNoSize+"位");
                }
                llengineNum.setVisibility(View.VISIBLE);
                engineLine.setVisibility(View.VISIBLE);
                if (engineNoSize==100){
                    etEngineNo.setHint("请输入发动机号码");
                }else{
                    etEngineNo.setHint("请输入发动机号码后"+engineNoSize+"位");
                }
                break;
            case "10004": //车架号 发动机号
                llIdentify.setVisibility(View.VISIBLE);
                identifyLine.setVisibility(View.VISIBLE);
                etIdentifyCode.setHint(frameNoSize==100?"请输入车辆识别码":"请输入车辆识别码后"+frameNoSize+"位");
                llengineNum.setVisibility(View.VISIBLE);
                engineLine.setVisibility(View.VISIBLE);
                etEngineNo.setHint(engineNoSize==100?"请输入发动机号码":"请输入发动机号码后"+engineNoSize+"位");
                break;
            default:
                break;
        }
    }

    @Override
    public void showQueryResult(ModuleIllegalCar car) {
        Bundle bundle = new Bundle();
        // The key must match the one ActivityIllegalQueryResult reads. finish() removes this
        // screen, so back from the result skips past it.
        bundle.putSerializable("toActivityIllegalQueryResult", car);
        Navigator.startActivityWithExtras(ActivityIllegalQuery.this, ActivityIllegalQueryResult.class, bundle);
        finish();
    }

    public void showLoadingView() {
        // The loading state is shown through the base class's showTransparentLoading.
        super.showTransparentLoading();
    }

    @Override
    public void dismissLoading() {
        super.hideTransparentLoading();
    }
}
