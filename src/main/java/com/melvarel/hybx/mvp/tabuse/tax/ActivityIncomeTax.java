/*
 * Monthly income tax calculator that works in both directions. The presenter loads per-city rate
 * data into taxInfo, the city screen returns the chosen city through onActivityResult, and every
 * calculation needs that city. beforeTax turns a typed gross into net pay, tax and insurance;
 * afterTax works back from a typed net to the gross, then lets after fill in the tax and insurance
 * lines. Each shown result records which wage toDetail should forward, together with the city, to
 * the detail screen.
 */
package com.melvarel.hybx.mvp.tabuse.tax;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.ToolBarActivity;
import com.melvarel.hybx.data.module.ModuleIncomeTax;
import com.melvarel.hybx.utils.Navigator;

import java.text.DecimalFormat;

public class ActivityIncomeTax extends ToolBarActivity implements TaxContract.TaxView{

    @BindView(R.id.tv_city_income_tax)
    TextView tvCityName;
    @BindView(R.id.et_wage_income_tax)
    EditText etWageInput;
    @BindView(R.id.rl_result_income_tax)
    RelativeLayout rlResult;
    @BindView(R.id.tv_after_tax_income_tax)
    TextView tvAfterIncome;
    @BindView(R.id.tv_tax_income_tax)
    TextView tvGeshui;
    @BindView(R.id.tv_insurance_income_tax)
    TextView tvInsurance;

    private TaxPresenter presenter;
    /**
     * Holds the city list once loaded; choiceCity passes whatever it holds, null included, to the
     * city list screen.
     */
    private ModuleIncomeTax taxInfo;
    /**
     * Its four person-rate strings are parsed as fractions and multiplied straight into the wage,
     * so 0.08 means 8%.
     */
    private ModuleIncomeTax.CalculatorDtosBean selectedCity;//用户选择的城市
    /**
     * Tells toDetail which wage to send: the typed gross, or the gross derived from a typed net.
     * Only a calculation that shows its result sets it.
     */
    private boolean isBeforeTaxInput = false;
    /**
     * The gross that beforeTax last showed a result for.
     */
    private String typedGross;
    /**
     * The gross that afterTax last worked out from a typed net; toDetail sends it when the last
     * result came from afterTax.
     */
    private Double preTaxIncome;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_income_tax);
    }

    @Override
    protected void initData() {
        toolbar.setTitle("个税计算器");
        toolbar.setTitleTextAppearance(this,R.style.TaxTitle);
        toolbar.setBackgroundColor(Color.parseColor("#ffffff"));
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.icon_grey_left));
    }

    @Override
    protected void initViews() {
        presenter = new TaxPresenter();
        presenter.attach(this,subscriptions);
        presenter.loadTaxInfo();
        // The result panel stays hidden until a calculation has something to show.
        rlResult.setVisibility(View.GONE);
    }

    //请求得到的数据：
    @Override
    public void onTaxInfoArrived(ModuleIncomeTax data) {
        taxInfo = data;
        //即为城市list
    }

    @OnClick(R.id.bt_1_income_tax)
    public void beforeTax() {
        if(selectedCity == null){
            showMsg("请选择城市");
        }else {
            //五险一金
            String fundRate = selectedCity.getPersonFund();
            String medicalRate = selectedCity.getPersonMedical();
            String pensionRate = selectedCity.getPersonPension();
            String unemploymentRate = selectedCity.getPersonUnemployment();

            Double fundPercent = Double.valueOf(fundRate);
            Double medicalPercent = Double.valueOf(medicalRate);
            Double pensionPercent = Double.valueOf(pensionRate);
            Double unemploymentPercent = Double.valueOf(unemploymentRate);

            String wageInput = etWageInput.getText().toString();
            if(!TextUtils.isEmpty(wageInput)){
                Double wage = parseWage(wageInput);
                if (wage == null) {
                    return;
                }

                // 3500 is the monthly threshold, compared against the wage left after insurance.
                if(wage * (1 - fundPercent - medicalPercent - pensionPercent - unemploymentPercent) > 3500){//达到个税起征点
                    //五险一金扣除：
                    Double fund = wage * fundPercent;
                    Double medical = wage * medicalPercent;
                    Double pension = wage * pensionPercent;
                    Double unemployment = wage * unemploymentPercent;
                    Double insurance_total = fund+medical+pension+unemployment;//五险一金总和

                    //扣五险一金基数的薪水
                    Double salary = wage - insurance_total- 3500;

                    Double tax = null;
                    // The bands are checked in order, and each subtracted constant keeps the tax
                    // continuous at the band edges: at 1500, 0.03*1500 and 0.1*1500-105 both give
                    // 45. In the example, 4250 falls in the second band, so the tax is
                    // 425-105=320.
                    if(salary < 1500){
                        tax = salary * 0.03;
                    }else if(salary >= 1500 && salary < 4500){
                        tax = salary * 0.1 - 105;
                    }else if(salary >= 4500 && salary < 9000){
                        tax = salary * 0.2 - 555;
                    }else if(salary >= 9000 && salary < 35000){
                        tax = salary * 0.25 -1005;
                    }else if(salary >= 35000 && salary < 55000){
                        tax = salary * 0.3 -2755 ;
                    }else if(salary >= 55000 && salary < 80000){
                        tax = salary * 0.35 -5505;
                    }else if(salary >= 80000){
                        tax = salary * 0.45 - 13505;
                    }

                        // In the example, net pay is 10000-320-2250=7430.
                        Double afterTaxIncome = wage - tax - insurance_total;

                        DecimalFormat df = new DecimalFormat( "######0.00");
                        tvAfterIncome.setText("税后收入：" + df.format(afterTaxIncome));
                        tvGeshui.setText("缴纳个税：" + df.format(tax));
                        tvInsurance.setText("三险一金："+df.format(insurance_total));
                        rlResult.setVisibility(View.VISIBLE);
                        // Only a shown result sets these, so a rejected input leaves the earlier
                        // choice for toDetail unchanged.
                        isBeforeTaxInput = true;
                        typedGross = wageInput;
                }else {
                    showMsg("您的月收入低于缴纳个税标准");
                }

            }else {
                showMsg("请输入您的月收入");
            }
        }
    }

    @OnClick(R.id.bt_2_income_tax)
    public void afterTax() {
        //算出税前需要多少钱
        if(selectedCity == null){
            showMsg("请选择城市");
        }else {
            //五险一金
            String fundRate = selectedCity.getPersonFund();
            String medicalRate = selectedCity.getPersonMedical();
            String pensionRate = selectedCity.getPersonPension();
            String unemploymentRate = selectedCity.getPersonUnemployment();

            Double fundPercent = Double.valueOf(fundRate);
            Double medicalPercent = Double.valueOf(medicalRate);
            Double pensionPercent = Double.valueOf(pensionRate);
            Double unemploymentPercent = Double.valueOf(unemploymentRate);

            String wageInput = etWageInput.getText().toString();
            if(!TextUtils.isEmpty(wageInput)){
                Double wage = parseWage(wageInput);
                if (wage == null) {
                    return;
                }

                // Here the typed wage is the net amount, so the threshold test is made directly on
                // it.
                if(wage > 3500){
                        // The share of the gross left after insurance, 0.775 in the running
                        // example.
                        Double fund_sum = 1 - fundPercent - medicalPercent-pensionPercent - unemploymentPercent;

                        Double preTax = null;
                        // Each branch inverts one tax band. Net pay is P*s minus the band rate
                        // times (P*s-3500) minus the band's constant, so
                        // P=(net-rate*3500-constant)/(s*(1-rate)). For example, 350 is 0.1*3500
                        // and 700 is 0.2*3500. The net-pay edges are the band edges plus 3500,
                        // less the tax there: 1500+3500-45=4955.
                        if(wage < 4955){
                            preTax = (wage - 105) / (fund_sum * 0.97);
                        }else if(wage >= 4955 && wage < 7655){
                            // The example net of 7430 lands here:
                            // (7430-455)/(0.775*0.9)=6975/0.6975=10000, which recovers the gross
                            // used in beforeTax.
                            preTax = (wage - 350 - 105) / (fund_sum * 0.9);
                        }else if(wage >= 7655 && wage < 11255){
                            preTax = (wage - 700 -555) / (fund_sum * 0.8);
                        }else if(wage >= 11255 && wage < 30755){
                            preTax = (wage - 875 -1005) / (fund_sum * 0.75);
                        }else if(wage >= 30755 && wage < 44755){
                            preTax = (wage - 1050 -2755) / (fund_sum * 0.7);
                        }else if(wage >= 44755 && wage < 61005){
                            preTax = (wage - 1225 -5505) / (fund_sum * 0.65);
                        }else if(wage >= 61005){
                            preTax = (wage - 1575 -13505) / (fund_sum * 0.55);
                        }
                        DecimalFormat df = new DecimalFormat( "######0.00");
                        // This stores the derived gross and clears isBeforeTaxInput, so toDetail
                        // now forwards this figure and not the typed text.
                        preTaxIncome = preTax;
                        isBeforeTaxInput = false;
                        tvAfterIncome.setText("税前收入：" + df.format(preTax));

                        //算出相应的个税和五险一金
                        after(preTax);
                        rlResult.setVisibility(View.VISIBLE);
                }else {
                        showMsg("您的月收入低于缴纳个税标准");
                }
            }else {
                showMsg("请输入您的月收入");
            }
        }
    }

    /**
     * The typed wage, or null after asking for it again when the text is not a number.
     */
    private Double parseWage(String wageInput) {
        try {
            return Double.valueOf(wageInput);
        } catch (NumberFormatException e) {
            showMsg("请输入您的月收入");
            return null;
        }
    }

    /**
     * Recomputes insurance and tax from the derived gross, using the same bands as beforeTax, and
     * fills only those two lines; afterTax has already written the gross line. It reads
     * selectedCity, so it is only reached after afterTax has checked that a city is set.
     */
    public void after(Double wage){
        //五险一金
        String fundRate = selectedCity.getPersonFund();
        String medicalRate = selectedCity.getPersonMedical();
        String pensionRate = selectedCity.getPersonPension();
        String unemploymentRate = selectedCity.getPersonUnemployment();

        Double fundPercent = Double.valueOf(fundRate);
        Double medicalPercent = Double.valueOf(medicalRate);
        Double pensionPercent = Double.valueOf(pensionRate);
        Double unemploymentPercent = Double.valueOf(unemploymentRate);

        //五险一金
        Double fund = wage * fundPercent;
        Double medical = wage * medicalPercent;
        Double pension = wage * pensionPercent;
        Double unemployment = wage * unemploymentPercent;
        Double insurance_total = fund+medical+pension+unemployment;//五险一金总和

        //扣五险一金基数的薪水
        Double salary = wage - insurance_total- 3500;

        Double tax = null;
        if(salary < 1500){
            tax = salary * 0.03;
        }else if(salary >= 1500 && salary < 4500){
            tax = salary * 0.1 - 105;
        }else if(salary >= 4500 && salary < 9000){
            tax = salary * 0.2 - 555;
        }else if(salary >= 9000 && salary < 35000){
            tax = salary * 0.25 -1005;
        }else if(salary >= 35000 && salary < 55000){
            tax = salary * 0.3 -2755 ;
        }else if(salary >= 55000 && salary < 80000){
            tax = salary * 0.35 -5505;
        }else if(salary >= 80000){
            tax = salary * 0.45 - 13505;
        }

        DecimalFormat df = new DecimalFormat( "######0.00");
        tvGeshui.setText("缴纳个税：" + df.format(tax));
        tvInsurance.setText("三险一金："+df.format(insurance_total));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 198 is treated as a city choice; any other result leaves the current
        // city unchanged.
        if(resultCode == 198){
            selectedCity = (ModuleIncomeTax.CalculatorDtosBean) data.getSerializableExtra("city");
            tvCityName.setText(selectedCity.getCityName());
        }
    }

    @OnClick(R.id.tv_city_income_tax)
    public void choiceCity() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("toActivityTaxCityList", taxInfo);
        Intent intent = new Intent(this, ActivityTaxCityList.class);
        intent.putExtras(bundle);
        // The city screen is started with request code 199, while onActivityResult checks only the
        // result code.
        startActivityForResult(intent,199);
    }

    @OnClick(R.id.tv_todetail_income_tax)
    public void toDetail(){
        //考虑得到的是点击按钮，得到的是用户输入的工资
        //点击shuiqian，得到税前后点击shuihou
        Bundle bundle = new Bundle();
        // The typed gross is sent as typed, while the derived gross becomes text through string
        // concatenation.
        if(isBeforeTaxInput){
            bundle.putString("wage",typedGross);
        }else {
            bundle.putString("wage",""+preTaxIncome);
        }
        // The chosen city goes along so the detail screen can use the same rates.
        bundle.putSerializable("toActivityIncomeTaxDetail", selectedCity);
        Navigator.startActivityWithExtras(ActivityIncomeTax.this,ActivityIncomeTaxDetail.class,bundle);
    }

    @Override
    public void showMsg(String msg){super.showToast(msg);}
}
