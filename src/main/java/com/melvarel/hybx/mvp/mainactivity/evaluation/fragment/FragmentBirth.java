/*
 * Asks for a birth date through a year-month-day wheel picker and records it into the shared
 * BeanEvaluationParams. The picked date is shown on screen and stored as a Paper built with "2".
 * It also adds one of three age codes and one code chosen by the decade digit of the birth year.
 * newInstance packs the params and a first-page flag into arguments and initViews unpacks them. A
 * tap on tvSelectBirth opens the picker and a confirmed pick ends by posting event 157, while a
 * tap on tvToLastStep posts event 158 and records nothing.
 */
package com.melvarel.hybx.mvp.mainactivity.evaluation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseFragment;
import com.melvarel.hybx.data.bean.BeanEvaluationParams;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FragmentBirth extends BaseFragment
{

	/**
	 * Set in onAttach and used to build the picker, so the picker can only open while the fragment
	 * is attached.
	 */
	private Context						context;
	private BeanEvaluationParams		params;

	@BindView (R.id.tv_select_birth)
	TextView							tvSelectBirth;
	@BindView (R.id.tv_to_last_step)
	TextView							tvToLastStep;

	private TimePickerView				pickerView;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
	}

	@Override
	protected void setupLayout() {
		setContentLayout(R.layout.activity_birthday);
	}

	/**
	 * Arguments travel in a Bundle so they survive fragment re-creation; params must be
	 * Serializable for putSerializable.
	 */
	public static FragmentBirth newInstance(BeanEvaluationParams params, boolean isFirstPage) {
		FragmentBirth fragment = new FragmentBirth();
		Bundle bundle = new Bundle();
		bundle.putSerializable("evaluate", params);
		bundle.putBoolean("isFirstPage", isFirstPage);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected void initViews() {
		params = (BeanEvaluationParams) getArguments().getSerializable("evaluate");
		// The flag defaults to false when missing, so the back view is shown; INVISIBLE rather
		// than GONE keeps its space in the layout on the first page.
		if (getArguments().getBoolean("isFirstPage", false)) {
			tvToLastStep.setVisibility(View.INVISIBLE);
		} else {
			tvToLastStep.setVisibility(View.VISIBLE);
		}
	}

	private void showBirthPicker() {
		// The picker opens on the current date with only its year changed to 1990, and allows
		// dates from 100 years before now up to now.
		Calendar defaultDate = Calendar.getInstance();
		Calendar rangeStart = Calendar.getInstance();
		Calendar rangeEnd = Calendar.getInstance();
		rangeEnd.set(Calendar.YEAR, rangeEnd.get(Calendar.YEAR));
		rangeStart.set(Calendar.YEAR, rangeStart.get(Calendar.YEAR) - 100);
		defaultDate.set(Calendar.YEAR, 1990);

		// The boolean array enables only the year, month and day wheels; the hour, minute and
		// second wheels are hidden and their labels left empty.
		pickerView = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {
				// The on-screen text uses the year, month and day characters, while applyBirthDate
				// stores a separate yyyy-MM-dd string.
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
				tvSelectBirth.setText(dateFormat.format(date));
				applyBirthDate(date);
			}
		})
				.setType(new boolean[]{true, true, true, false, false, false}).setLabel("年", "月", "日", "", "", "").isCenterLabel(false).setDividerColor(0xFF444444)
				.setContentSize(21).setDate(defaultDate)
				.setRangDate(rangeStart, rangeEnd).setBackgroundId(0xFFFFFF).setDecorView(null).build();

		pickerView.show();
	}

	private void applyBirthDate(Date birthday) {
		// Two threshold dates from DateUtils.addYearsAndDays with 18 and 50 years and -1 day;
		// comparing them with today picks the age code.
		Date dayBefore18th = DateUtils.addYearsAndDays(birthday, 18, -1);
		Date dayBefore50th = DateUtils.addYearsAndDays(birthday, 50, -1);
		// Today at midnight, rebuilt from characters 0–4, 5–7 and 8–10 of
		// DateUtils.getCurrentDateTime(), so that string must start in year-month-day layout; this
		// Date constructor takes year minus 1900 and a zero-based month.
		Date today = new Date(Integer.parseInt(DateUtils.getCurrentDateTime().substring(0, 4)) - 1900,
				Integer.parseInt(DateUtils.getCurrentDateTime().substring(5, 7)) - 1,
				Integer.parseInt(DateUtils.getCurrentDateTime().substring(8, 10)));//当前日期

		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String birth = format.format(birthday);
		List<String> list = params.getList();
		int birthYear = Integer.parseInt(birth.substring(0, 4));//年月日中得到的年份
		// Date.compareTo returns -1 only when the threshold is before today, so != -1 means on or
		// after today. The 18-year test runs first, so a date that passes both tests gets 1014,
		// and 1016 remains only when both thresholds are already past.
		if (dayBefore18th.compareTo(today) != -1)
		{
			params.setYearsOld("1014");
		} else if (dayBefore50th.compareTo(today) != -1)
		{
			params.setYearsOld("1015");
		} else
		{
			params.setYearsOld("1016");
		}
		// Every confirmed pick appends a new Paper and a new list entry; entries from an earlier
		// pick stay in params.
		params.getPapers().add(new BeanEvaluationParams.Paper("2", birth));
		// Chooses by the tens digit of the year: a year ending in 87 gives 87 / 10 = 8, which adds
		// 1045. A four-digit year always gives a digit from 0 to 9, so exactly one case matches.
		switch ((birthYear % 100) / 10)
		{
			case 0:
				list.add("1043");
				break;
			case 1:
				list.add("1042");
				break;
			case 2:
				list.add("1051");
				break;
			case 3:
				list.add("1050");
				break;
			case 4:
				list.add("1049");
				break;
			case 5:
				list.add("1048");
				break;
			case 6:
				list.add("1047");
				break;
			case 7:
				list.add("1046");
				break;
			case 8:
				list.add("1045");
				break;
			case 9:
				list.add("1044");
				break;
		}

		// Posted only after params is updated, so whoever handles 157 sees the new values.
		postEvent(new EventMessage(157));
	}

	@OnClick (R.id.tv_select_birth)
	public void selectYear() {
		showBirthPicker();
	}

	@OnClick (R.id.tv_to_last_step)
	public void up() {
		postEvent(new EventMessage(158));
	}
}
