/*
 * Shows a breakdown of personal and company social-insurance and fund contributions for one wage,
 * with an editable rate and a computed amount for each item. initViews reads a calculator bean and
 * the wage string from the launching Intent. It fills both columns through showPersonalValues and
 * showCompanyValues, then attaches a TextWatcher to each rate field that writes the typed
 * percentage back into the bean as a fraction. The bean is the shared state: the watchers change
 * it as the user types, but amounts are recomputed only when an editor action reaches
 * onEditorAction, which reruns both show methods.
 */
package com.melvarel.hybx.mvp.tabuse.tax;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.ToolBarActivity;
import com.melvarel.hybx.data.module.ModuleIncomeTax;

import java.text.DecimalFormat;

/**
 * Acts as the editor-action listener for each of the ten rate fields, so pressing the keyboard
 * action key in any of them refreshes every computed amount.
 */
public class ActivityIncomeTaxDetail extends ToolBarActivity implements TextView.OnEditorActionListener {

    /**
     * Holds the rates in both directions: the show methods read and format them, and the text
     * watchers overwrite them with the user's entries. It must be non-null before
     * showPersonalValues runs, since that method dereferences it at once.
     */
    private ModuleIncomeTax.CalculatorDtosBean calculatorBean;

    /**
     * Each item comes as a pair: an et field holds the editable percentage and the matching tv
     * field shows the amount that rate yields on the wage. The fields are package-private so the
     * binding class in the same package can assign them.
     */
    @BindView(R.id.et_pension_per_tax_detail)
    EditText etPensionPer;
    @BindView(R.id.tv_pension_per_tax_detail)
    TextView tvPensionPer;
    @BindView(R.id.et_pension_com_tax_detail)
    EditText etPensionCom;
    @BindView(R.id.tv_pension_com_tax_detail)
    TextView tvPensionCom;
    @BindView(R.id.et_health_per_tax_detail)
    EditText etHealthPer;
    @BindView(R.id.tv_health_per_tax_detail)
    TextView tvHealthPer;
    @BindView(R.id.et_health_com_tax_detail)
    EditText etHealthCom;
    @BindView(R.id.tv_health_com_tax_detail)
    TextView tvHealthCom;
    @BindView(R.id.et_unemployment_per_tax_detail)
    EditText etUnemploymentPer;
    @BindView(R.id.tv_unemployment_per_tax_detail)
    TextView tvUnemploymentPer;
    @BindView(R.id.et_unemployment_com_tax_detail)
    EditText etUnemploymentCom;
    @BindView(R.id.tv_unemployment_com_tax_detail)
    TextView tvUnemploymentCom;
    @BindView(R.id.et_injure_com_tax_detail)
    EditText etInjureCom;
    @BindView(R.id.tv_injure_com_tax_detail)
    TextView tvInjureCom;
    @BindView(R.id.et_fertility_com_tax_detail)
    EditText etFertilityCom;
    @BindView(R.id.tv_fertility_com_tax_detail)
    TextView tvFertilityCom;
    @BindView(R.id.et_fund_per_tax_detail)
    EditText etFundPer;
    @BindView(R.id.tv_fund_per_tax_detail)
    TextView tvFundPer;
    @BindView(R.id.et_fund_com_tax_detail)
    EditText etFundCom;
    @BindView(R.id.tv_fund_com_tax_detail)
    TextView tvFundCom;
    /**
     * These three show the value returned by getValueOfGeshui, that value plus the four personal
     * contributions, and the sum of the six company amounts.
     */
    @BindView(R.id.tv_geshui_total_tax_detail)
    TextView tvGeshuiTotal;
    @BindView(R.id.tv_per_total_tax_detail)
    TextView tvPerTotal;
    @BindView(R.id.tv_com_total_tax_detail)
    TextView tvComTotal;

    /**
     * Raw wage text from the Intent; each refresh reparses it with Float.valueOf, so a missing or
     * non-numeric value makes the refresh throw.
     */
    private String wage;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_income_tax_detail);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {

        Intent intent = getIntent();
        // Both extras are read before the first display, and their keys must match the ones the
        // launching screen puts into the Intent.
        calculatorBean = (ModuleIncomeTax.CalculatorDtosBean) intent.getSerializableExtra("toActivityIncomeTaxDetail");
        wage = intent.getStringExtra("wage");

        // Both columns are filled before any watcher is attached, so these first setText calls do
        // not write back into the bean; later refreshes from onEditorAction do pass through the
        // watchers.
        showPersonalValues();

        showCompanyValues();

        etFundPer.setOnEditorActionListener(this);
        // Every rate field follows this pattern: afterTextChanged ignores text that does not
        // parse, and otherwise stores the percentage divided by 100 as a decimal string, so typing
        // 8 stores "0.08". Partial input such as "" or "." leaves the bean's previous value in
        // place.
        etFundPer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!isParsableRate(s)) return;
                Double rate = Double.valueOf(Double.parseDouble(s.toString().trim()) / 100);
                calculatorBean.setPersonFund(rate.toString());
            }
        });
        etHealthPer.setOnEditorActionListener(this);
        etHealthPer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!isParsableRate(s)) return;
                Double rate = Double.valueOf(Double.parseDouble(s.toString().trim()) / 100);
                calculatorBean.setPersonMedical(rate.toString());
            }
        });
        etPensionPer.setOnEditorActionListener(this);
        etPensionPer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!isParsableRate(s)) return;
                Double rate = Double.valueOf(Double.parseDouble(s.toString().trim()) / 100);
                calculatorBean.setPersonPension(rate.toString());
            }
        });
        etUnemploymentPer.setOnEditorActionListener(this);
        etUnemploymentPer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!isParsableRate(s)) return;
                Double rate = Double.valueOf(Double.parseDouble(s.toString().trim()) / 100);
                calculatorBean.setPersonUnemployment(rate.toString());
            }
        });
        // The remaining watchers write company rates, which showCompanyValues reads back through
        // the raw company getters on the next refresh.
        etUnemploymentCom.setOnEditorActionListener(this);
        etUnemploymentCom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!isParsableRate(s)) return;
                Double rate = Double.valueOf(Double.parseDouble(s.toString().trim()) / 100);
                calculatorBean.setCompanyUnemployment(rate.toString());

            }
        });
        etFertilityCom.setOnEditorActionListener(this);
        etFertilityCom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!isParsableRate(s)) return;
                Double rate = Double.valueOf(Double.parseDouble(s.toString().trim()) / 100);
                calculatorBean.setComanyFertility(rate.toString());

            }
        });
        etFundCom.setOnEditorActionListener(this);
        etFundCom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!isParsableRate(s)) return;
                Double rate = Double.valueOf(Double.parseDouble(s.toString().trim()) / 100);
                calculatorBean.setCompanyFund(rate.toString());

            }

        });
        etHealthCom.setOnEditorActionListener(this);
        etHealthCom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!isParsableRate(s)) return;
                Double rate = Double.valueOf(Double.parseDouble(s.toString().trim()) / 100);
                calculatorBean.setCompanyMedical(rate.toString());

            }
        });
        etInjureCom.setOnEditorActionListener(this);
        etInjureCom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!isParsableRate(s)) return;
                Double rate = Double.valueOf(Double.parseDouble(s.toString().trim()) / 100);
                calculatorBean.setCompanyInjury(rate.toString());

            }
        });
        etPensionCom.setOnEditorActionListener(this);
        etPensionCom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!isParsableRate(s)) return;
                Double rate = Double.valueOf(Double.parseDouble(s.toString().trim()) / 100);
                calculatorBean.setCompanyPension(rate.toString());

            }
        });
    }

    /**
     * Reports whether the trimmed text parses as a double. Empty, whitespace-only or non-numeric
     * text returns false instead of throwing, which lets each watcher skip partial input.
     */
    private static boolean isParsableRate(Editable s) {
        try {
            Double.parseDouble(s.toString().trim());
            return true;
        } catch (NumberFormatException ex) {
            return false;
        }
    }

    /**
     * Recomputes both columns from the bean as it now stands. Returning false leaves the action
     * unconsumed, so the framework's default handling for that action still runs.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        //计算结果
        showPersonalValues();
        showCompanyValues();
        return false;
    }

    /**
     * 对缴纳的个人比例计算并显示
     */
    private void showPersonalValues() {
        //四保一金的百分比
        etFundPer.setText(calculatorBean.getFormattedFund());//公积金
        etHealthPer.setText(calculatorBean.getFormattedMedical());//医疗
        etPensionPer.setText(calculatorBean.getFormattedPension());//养老
        etUnemploymentPer.setText(calculatorBean.getFormattedUnemployment());//失业

        // The pattern always gives at least one integer digit and exactly two decimals: 1234.5
        // becomes "1234.50" and 0.5 becomes "0.50".
        DecimalFormat df = new DecimalFormat("######0.00");
        Float wageAmount = Float.valueOf(wage);
        //对个人比例已经输入的计算
        Float pValueFund = calculatorBean.getValueOfFund(wageAmount);//公积金
        // Each personal amount comes from a dedicated bean getter given the wage, unlike the
        // company column, which passes raw rate strings to getValueMultiWage.
        Float pValueHealth = calculatorBean.getValueOfMedical(wageAmount);//医疗
        Float pValuePension = calculatorBean.getValueOfPension(wageAmount);//养老
        Float pValueUnemployment = calculatorBean.getValueOfUnemployment(wageAmount);//失业
        tvFundPer.setText(df.format(pValueFund));
        tvHealthPer.setText(df.format(pValueHealth));
        tvPensionPer.setText(df.format(pValuePension));
        tvUnemploymentPer.setText(df.format(pValueUnemployment));

        // The personal column has only four items: fund, medical, pension and unemployment.
        // Amounts of 1200, 200, 800 and 25 give a total of 2225.
        Float perTotal = pValueFund + pValueHealth + pValuePension + pValueUnemployment;//个人缴纳部分的总和

        // Taxable base is the wage minus personal contributions minus a fixed 3500. For a wage of
        // 10000 with 2225 in contributions, taxable = 10000 - 2225 - 3500 = 4275. Low wages make taxable zero
        // or negative, and it is passed on unchanged.
        Float taxable = wageAmount - perTotal - 3500;//个人缴纳部分后的个税计算

        // The tax figure is whatever getValueOfGeshui returns for the taxable base, including when
        // that base is zero or negative.
        Float geshui = calculatorBean.getValueOfGeshui(taxable);


        // The shown personal total adds the tax to the contributions, so 2225 in contributions
        // plus a tax of 100 displays as "2325.00".
        Float total = perTotal + geshui;//计算结果

        tvGeshuiTotal.setText(df.format(geshui));//个税
        tvPerTotal.setText("" + df.format(total));//个人缴纳与个税的总和


    }

    /**
     * 根据缴纳的公司比例计算并显示
     */
    private void showCompanyValues() {
        //四保一金的百分比
        String unemployment = calculatorBean.getCompanyUnemployment();//失业
        // The raw rate strings are read once and reused both to fill the edit fields and to
        // compute the amounts, so both come from the same bean state.
        String fertility = calculatorBean.getComanyFertility();//生育
        String companyFund = calculatorBean.getCompanyFund();//公积金
        String companyMedical = calculatorBean.getCompanyMedical();//医疗
        String injury = calculatorBean.getCompanyInjury();//工伤
        String companyPension = calculatorBean.getCompanyPension();//养老


        // getFormattedValue converts each raw rate string into the text shown in its editable
        // field.
        etUnemploymentCom.setText(calculatorBean.getFormattedValue(unemployment));//失业
        etFertilityCom.setText(calculatorBean.getFormattedValue(fertility));//生育
        etFundCom.setText(calculatorBean.getFormattedValue(companyFund));//公积金
        etHealthCom.setText(calculatorBean.getFormattedValue(companyMedical));//医疗
        etInjureCom.setText(calculatorBean.getFormattedValue(injury));//工伤
        etPensionCom.setText(calculatorBean.getFormattedValue(companyPension));//养老

        DecimalFormat df = new DecimalFormat("######0.00");
        Float wageAmount = Float.valueOf(wage);
        //对公司比例已经输入的计算
        Float unemploy = calculatorBean.getValueMultiWage(wageAmount, unemployment);//失业
        Float fert = calculatorBean.getValueMultiWage(wageAmount, fertility);//生育
        Float fund = calculatorBean.getValueMultiWage(wageAmount, companyFund);//公积金
        Float medical = calculatorBean.getValueMultiWage(wageAmount, companyMedical);//医疗
        Float injure = calculatorBean.getValueMultiWage(wageAmount, injury);//工伤
        Float pension = calculatorBean.getValueMultiWage(wageAmount, companyPension);//养老

        tvUnemploymentCom.setText(df.format(unemploy));//失业
        tvFertilityCom.setText(df.format(fert));//生育
        tvFundCom.setText(df.format(fund));//公积金
        tvHealthCom.setText(df.format(medical));//医疗
        tvInjureCom.setText(df.format(injure));//工伤
        tvPensionCom.setText(df.format(pension));//养老

        // The company total sums all six items, including injury and fertility, which have no
        // personal counterpart. It is shown on its own and is not added to the personal total or
        // the tax.
        Float comTotal = unemploy + fert + fund + medical + injure + pension;//公司缴纳部分的总和
        tvComTotal.setText(df.format(comTotal));


    }


}
