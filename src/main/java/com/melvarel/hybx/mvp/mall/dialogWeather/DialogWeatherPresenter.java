/*
 * Loads data for the rain-risk choice screen and derives its display values, reporting through
 * DialogWeatherContract.WeatherView. attach must run before any other method: it stores the view,
 * the CompositeSubscription that collects request subscriptions, and the DataRepository instance.
 * Responses go to the view only when their code string equals 10000. A failed city-list load shows
 * a message, while a failed quotation is dropped. provinceNames and cityNames keep data order, so
 * a dialog position indexes the data list directly.
 */
package com.melvarel.hybx.mvp.mall.dialogWeather;

import android.content.Intent;
import android.util.Log;

import rx.Observer;
import rx.Subscription;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.article.HealthNotice;
import com.melvarel.hybx.data.module.ModuleRainRiskCityList;
import com.melvarel.hybx.data.module.ModuleRainRiskQuotation;
import com.melvarel.hybx.hybx_lib.log2.Logger;
import com.melvarel.hybx.hybx_lib.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DialogWeatherPresenter {
    private DataRepository dataRepository;
    private rx.subscriptions.CompositeSubscription requestManager;
    private DialogWeatherContract.WeatherView view;

    public void attach(DialogWeatherContract.WeatherView view, rx.subscriptions.CompositeSubscription requestManager) {
        this.view = view;
        this.requestManager = requestManager;
        dataRepository = DataRepository.getInstance();
    }

    public HealthNotice parseArguments(Intent intent) {
        // A missing extra gives a NullPointerException, and a non-numeric price gives a
        // NumberFormatException from parseDouble.
        HealthNotice healthNotice = (HealthNotice) intent.getSerializableExtra("toDialogWeatherV2");
        view.setExtraArguments(healthNotice.productId,healthNotice.productCode,Double.parseDouble(healthNotice.price) ,healthNotice.imageUrl,healthNotice.title,healthNotice.remark);
        return healthNotice;
    }

    public void loadCityList(String userId) {

        // The Observer is raw, so onNext casts each emission to ModuleRainRiskCityList.
        Subscription requestCityList = dataRepository.fetchRainRiskCityList(userId)
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMsg("网络繁忙，请稍候重试");
                    }

                    @Override
                    public void onNext(Object o) {
                        handleCityList((ModuleRainRiskCityList) o);
                    }

                    private void handleCityList(ModuleRainRiskCityList cityList) {
                        if (cityList.getCode().equals("10000")) {
                            view.RainRiskCityListArrived(cityList);
                        } else {
                            view.showMsg("网络繁忙，请稍候重试");
                        }
                    }
                });

        // Added to the composite, so the request is cancelled when that composite is unsubscribed.
        requestManager.add(requestCityList);
    }
        public ArrayList<String> provinceNames(List<ModuleRainRiskCityList.DataBean> list) {//获取省份
            final ArrayList<String> arrayList = new ArrayList<>();
            // Observable.from with no scheduler emits synchronously, so arrayList is complete when
            // returned; with no error action, an exception in call surfaces as
            // OnErrorNotImplementedException.
            rx.Observable.from(list).subscribe(new rx.functions.Action1() {
                @Override
                public void call(Object o) {
                    addProvince((ModuleRainRiskCityList.DataBean) o);
                }

                private void addProvince(ModuleRainRiskCityList.DataBean province) {
                    Logger.printFormatted("province>>" + province.getProvinceName());
                    arrayList.add(province.getProvinceName());
                }
            });
            return arrayList;
        }

        public ArrayList<String> cityNames(List<ModuleRainRiskCityList.DataBean.CityListBean> cityList) {//获取城市
            final ArrayList<String> workingArrayList = new ArrayList<>();
            // Same synchronous pattern; position 2 in the city dialog maps to cityList.get(2).
            rx.Observable.from(cityList).subscribe(new rx.functions.Action1() {
                @Override
                public void call(Object o) {
                    addCity((ModuleRainRiskCityList.DataBean.CityListBean) o);
                }

                private void addCity(ModuleRainRiskCityList.DataBean.CityListBean cityListBean) {
                    Logger.print("city>>" + cityListBean.getCityName());
                    workingArrayList.add(cityListBean.getCityName());
                }
            });
            return workingArrayList;

        }


        public void loadQuotation(String userId,String cityCode,String month) {
            // Errors and other codes leave the screen unchanged, showing the previous quotation's
            // texts.
            Subscription requestQuotation = dataRepository.fetchRainRiskQuotation(userId,cityCode,month)
                    .subscribe(new Observer() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Object o) {
                            handleQuotation((ModuleRainRiskQuotation) o);
                        }

                        private void handleQuotation(ModuleRainRiskQuotation rainRiskQuotation) {
                            if (rainRiskQuotation.getCode().equals("10000")) {
                                view.RainRiskQuotationArrived(rainRiskQuotation);
                            }
                        }
                    });

            requestManager.add(requestQuotation);
        }

    public int calculateStartMonth(){
        Calendar now = Calendar.getInstance();//获取当前日期
        // Calendar.MONTH is zero-based, so one is added to get 1 to 12.
        int month= now.get(Calendar.MONTH)+1;
        int day =  now.get(Calendar.DATE);//获取当前日

        // The two branches below cover every case, so the initial 1 is never returned.
        int lastDay = DateUtils.getLastDayOfMonth();
        int startMonth = 1;
        // With lastDay 30, day 20 gives 20 >= 20 and the next month, while day 21 gives the month
        // after; in December this yields 13 or 14, which callers roll into the next year through a
        // lenient Calendar.
        if(lastDay-10 >= day){//距月末至少10天
            startMonth = month + 1;
        } else if (lastDay-10 < day) {//距月末不足10天
            startMonth = month + 2;
        }
        Log.e("selectMonth",""+startMonth);
        Log.e("now",""+now.toString());

        return startMonth;
    }
}
