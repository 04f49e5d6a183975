/*
 * Validates insurance order forms for the policyholder and the insured person, then drives the
 * order screens through PostOrderContract.PostOrderView. Each verify method checks fields in a
 * fixed order and either calls view.toPostOrder() or shows at most one message for the first
 * failed check; a few paths end with neither. buildOrderAccidentParams produces a string map of
 * the shape postOrder sends. The load and check methods subscribe to DataRepository observables,
 * add each Subscription to the caller's CompositeSubscription and treat code 10000 as success.
 * attach must run before anything else, because view, subscriptions and dataManager are set only
 * there.
 */
package com.melvarel.hybx.mvp.mall.post;

import rx.Observer;
import rx.Subscription;

import com.melvarel.hybx.App;
import com.melvarel.hybx.R;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.bean.realname.BeanRealInfo;
import com.melvarel.hybx.data.module.ModelLinkManDetail;
import com.melvarel.hybx.data.module.ModuleMallOrderDetail;
import com.melvarel.hybx.data.module.ModulePostOrderV2;
import com.melvarel.hybx.hybx_lib.log2.Logger;
import com.melvarel.hybx.hybx_lib.util.DateUtils;
import com.melvarel.hybx.hybx_lib.util.ValidationUtils;
import com.melvarel.hybx.utils.ShortCodeValidator;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

public class PostOrderPresenter {
	/**
	 * Set in attach from DataRepository.getInstance(). Every network method calls it, so it stays
	 * null until attach has run.
	 */
	private DataRepository dataManager;
	/**
	 * Receives every toast, navigation call and load result. All methods call it directly, which
	 * is another reason attach must come first.
	 */
	private PostOrderContract.PostOrderView view;
	/**
	 * Owned by the caller. Each request adds its Subscription here, so unsubscribing the composite
	 * stops every pending request started by this presenter.
	 */
	private rx.subscriptions.CompositeSubscription subscriptions;

	/**
	 * Stores the view and the composite that later requests join, and fetches the repository
	 * singleton. Call it once before any verify, load or post method.
	 */
	public void attach(PostOrderContract.PostOrderView v, rx.subscriptions.CompositeSubscription s) {
		this.view = v;
		this.subscriptions = s;
		dataManager = DataRepository.getInstance();
	}

	/**
	 * 校验投保人信息是否完整在第一页面
	 * @param productId
	 * @param productNum
	 * @param email
	 * @param phoneNumber
	 * @param cardNumber
	 * @param insurerName
	 * @param isCheck
	 */
	public void verifyInsurerForm(String productId, String productNum, String email, String phoneNumber,
								  String cardNumber, String insurerName, boolean isCheck) {
		// isComplete covers all six inputs, including productId and productNum, which have no
		// message of their own. Once the four named fields pass their own emptiness checks, a
		// false value here leads to the generic fill-everything toast.
		boolean isComplete = ShortCodeValidator.isNotEmpty(productId, productNum, insurerName, cardNumber, phoneNumber, email);
		// Emptiness is checked field by field in the order name, card number, phone, email, so the
		// user sees the message for the first missing field. Format checks run only after every
		// field is present and isCheck is true.
		if (insurerName != null && !insurerName.isEmpty()) {
			if (cardNumber != null && !cardNumber.isEmpty()) {
				if (phoneNumber != null && !phoneNumber.isEmpty()) {
					if (email != null && !email.isEmpty()) {
						if (isComplete) {
							// When isCheck is false the form is complete, but no format check runs
							// and the view shows the toast_please_to_read_know string instead.
							if (isCheck) {
								// Format checks follow the same order as the emptiness checks.
								// Only when name, ID card, phone and email all pass does the view
								// move on through toPostOrder.
								if (ValidationUtils.isValidName(insurerName)) {
									if (ValidationUtils.isValidIdCard(cardNumber)) {
										if (ValidationUtils.isValidPhone(phoneNumber)) {
											if (ValidationUtils.isValidEmail(email)) {
												view.toPostOrder();
											} else {
												view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_email));
											}
										} else {
											view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_phone));
										}
									} else {
										view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_same_assurer_lesence));
									}
								} else {
									view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_same_assurer_name));
								}
							} else if (isComplete && !isCheck) {
								view.showMsg(App.getInstance().getResources().getString(R.string.toast_please_to_read_know));
							}
						} else {
							view.showMsg("请将信息填完整");
						}
					} else {
						view.showMsg("请填写投保人的邮箱");
					}
				} else {
					view.showMsg("请填写投保人的手机号");
				}
			} else {
				view.showMsg("请填写投保人的证件号");
			}
		} else {
			view.showMsg("请填写投保人的姓名");
		}
	}

	/**
	 * 校验投被保人信息是否完整在第一页面&检验年龄在前一个页面
	 * @param insurerName
	 * @param cardNumber
	 * @param phoneNumber
	 * @param email
	 * @param isCheck
	 */
	public void verifyBirthAge(String insurerName, String cardNumber, String phoneNumber, String email, boolean isCheck) {
		// Unlike verifyInsurerForm, productId and productNum are not part of this completeness
		// check, so only the four holder fields decide it.
		boolean isComplete = ShortCodeValidator.isNotEmpty(insurerName, cardNumber, phoneNumber, email);
		Date startDate;
		Date endDate;
		// The dates are derived before any emptiness check, so parseBirthdayFromIdCard receives
		// cardNumber exactly as given, even when it is empty or null.
		Date birthDate = DateUtils.parseBirthdayFromIdCard(cardNumber);//身份证出生日期
		//年龄限制
		startDate=DateUtils.addYearsAndDays(birthDate,20 , 0);
		endDate=DateUtils.addYearsAndDays(birthDate,61 , 0);
		//系统当前时间
		int year=Integer.parseInt(DateUtils.getCurrentDateTime().substring(0, 4));
		int month=Integer.parseInt(DateUtils.getCurrentDateTime().substring(5, 7));
		int day=Integer.parseInt(DateUtils.getCurrentDateTime().substring(8,10));
		Date currentDate=new Date(year-1900, month-1, day);
		if (insurerName != null && !insurerName.isEmpty()) {
			if (cardNumber != null && !cardNumber.isEmpty()) {
				if (phoneNumber != null && !phoneNumber.isEmpty()) {
					if (email != null && !email.isEmpty()) {
						if (isComplete) {
							if (isCheck) {
								if (ValidationUtils.isValidName(insurerName)) {
									if (ValidationUtils.isValidIdCard(cardNumber)) {
										// Date.compareTo returns exactly -1, 0 or 1, so these are
										// strict before and after tests, and a limit date equal to
										// currentDate fails. The age check sits between the ID
										// card check and the phone check, so an age out of range
										// is reported before any phone or email format problem.
										if (startDate.compareTo(currentDate)==-1 && endDate.compareTo(currentDate)==1) {
											if (ValidationUtils.isValidPhone(phoneNumber)) {
												if (ValidationUtils.isValidEmail(email)) {
													view.toPostOrder();
												} else {
													view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_email));
												}
											} else {
												view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_phone));
											}
										} else {
											view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_age_range));
										}
									} else {
										view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_same_assurer_lesence));
									}
								} else {
									view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_same_assurer_name));
								}
							} else if (isComplete && !isCheck) {
								view.showMsg(App.getInstance().getResources().getString(R.string.toast_please_to_read_know));
							}
						} else {
							view.showMsg("请将信息填完整");
						}
					} else {
						view.showMsg("请填写投保人的邮箱");
					}
				} else {
					view.showMsg("请填写投保人的手机号");
				}
			} else {
				view.showMsg("请填写投保人的证件号");
			}
		} else {
			view.showMsg("请填写投保人的姓名");
		}
	}

	/**
	 *	 校验投被保人信息（填写被保人信息单独校验）
	 * @param productId
	 * @param productNum
	 * @param insurerName
	 * @param cardNumber
	 * @param phoneNumber
	 * @param email
	 * @param assurePhone
	 * @param assureName
	 * @param assureCardNumber
	 * @param isCheck
	 * @param asureSelf
	 * @param checkID
	 */
	public void verifyInsuredInfo(String productId, String productNum, String insurerName, String cardNumber, String phoneNumber, String email, String assurePhone, String assureName, String assureCardNumber,boolean isCheck, String asureSelf,String checkID) {
		// All nine inputs must be non-empty. productId, productNum and assurePhone are checked
		// only here, and assurePhone gets no format check in this method.
		boolean isComplete = ShortCodeValidator.isNotEmpty(productId, productNum, insurerName, cardNumber, phoneNumber, email,assurePhone,assureName,assureCardNumber);
		// insurerBirthDate holds the policyholder's 18th birthday, not the birth date. It must
		// fall strictly before today for the holder to pass the adult check further down.
		Date insurerBirthDate = DateUtils.addYearsAndDays(DateUtils.parseBirthdayFromIdCard(cardNumber),
				18,0);
		Date assureBirthDate = DateUtils.parseBirthdayFromIdCard(assureCardNumber);
		//checkID为"0"时被保人的年龄区间
		Date assureStartDate = DateUtils.addYearsAndDays(assureBirthDate,50 , 0);
		Date assureEndDate = DateUtils.addYearsAndDays(assureBirthDate,71 , 0);
		//checkID为"1"时被保人的年龄区间
		Date assureOtherStartDate = DateUtils.addYearsAndDays(assureBirthDate,71 , 0);
		Date assureOtherEndDate = DateUtils.addYearsAndDays(assureBirthDate,91 , 0);
		//系统当前时间
		int year = Integer.parseInt(DateUtils.getCurrentDateTime().substring(0, 4));
		int month = Integer.parseInt(DateUtils.getCurrentDateTime().substring(5, 7));
		int day = Integer.parseInt(DateUtils.getCurrentDateTime().substring(8,10));
		Date currentDate = new Date(year - 1900, month - 1, day);
		if (insurerName != null && !insurerName.isEmpty()) {
			if (cardNumber != null && !cardNumber.isEmpty()) {
				if (phoneNumber != null && !phoneNumber.isEmpty()) {
					if (email != null && !email.isEmpty()) {
						// Joining isComplete and isCheck changes the message order compared with
						// verifyInsurerForm. A complete form with isCheck false gets the read
						// prompt, and an incomplete form gets the generic message whatever isCheck
						// is.
						if (isComplete && isCheck) {
							// validateFields shows its own message when it returns false, so that
							// path adds nothing. The null tests stop compareTo from running on a
							// missing date; with valid fields and a null date, the method ends
							// silently.
							if (validateFields(insurerName, cardNumber, phoneNumber, email, assureName, assureCardNumber) && insurerBirthDate != null && assureStartDate != null && assureEndDate != null) {
								//对投保人年龄进行判断
								if (insurerBirthDate.compareTo(currentDate)==-1) {
									//判断投保人和被保人是否相同
									if("1".equals(asureSelf)) {
										//若被保人和被保人相同
										if(insurerName.equals(assureName)) {
											if(cardNumber.equals(assureCardNumber)){
												//对被保人周岁进行判断
												if("0".equals(checkID)){
													// Logs the checkID value before the window is
													// tested. The logging does not affect the outcome.
													Logger.printFormatted(checkID, new Object[0]);
													if(assureStartDate.compareTo(currentDate)==-1&&assureEndDate.compareTo(currentDate)==1) {
														view.toPostOrder();
													}else {
														view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_age_range));
													}
												}else if("1".equals(checkID)){
													Logger.printFormatted(checkID, new Object[0]);
													if(assureOtherStartDate.compareTo(currentDate)==-1&&assureOtherEndDate.compareTo(currentDate)==1) {
														view.toPostOrder();
													}else {
														view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_age_range));
													}
												}
											}else {
												view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_same_assurer_lesence));
											}
										}else {
											view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_same_assurer_name));
										}
									}else {
										// When asureSelf is anything other than "1", no name or
										// card match is required, and only the checkID age window
										// decides.
										if("0".equals(checkID)){
											Logger.printFormatted(checkID, new Object[0]);
											if ( assureStartDate.compareTo(currentDate)==-1&& assureEndDate.compareTo(currentDate)==1) {
												view.toPostOrder();
											}else {
												view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_age_range));
											}
										}else if("1".equals(checkID)){
											Logger.printFormatted(checkID, new Object[0]);
											if (assureOtherStartDate.compareTo(currentDate)==-1 && assureOtherEndDate.compareTo(currentDate)==1) {
												view.toPostOrder();
											}else {
												view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_age_range));
											}
										}
									}
								} else {
									// Reached when the holder's 18th birthday is today or still
									// ahead, that is, the holder has not passed the adult check.
									view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_min18));
								}
							}
						}else if (isComplete && !isCheck) {
							view.showMsg(App.getInstance().getResources().getString(R.string.toast_please_to_read_know));
						} else {
							view.showMsg("请将信息填完整");
						}
					} else {
						view.showMsg("请填写投保人的邮箱");
					}
				} else {
					view.showMsg("请填写投保人的手机号");
				}
			} else {
				view.showMsg("请填写投保人的证件号");
			}
		} else {
			view.showMsg("请填写投保人的姓名");
		}
	}

	/**
	 *	 校验投被保人信息（填写被保人信息单独校验）
	 * @param productId
	 * @param productNum
	 * @param insurerName
	 * @param cardNumber
	 * @param phoneNumber
	 * @param email
	 * @param assurePhone
	 * @param assureName
	 * @param assureCardNumber
	 * @param isCheck
	 * @param asureSelf
	 * @param checkID
	 */
	public void verifyOtherInsured(String productId, String productNum, String insurerName, String cardNumber, String phoneNumber, String email, String assurePhone, String assureName, String assureCardNumber,boolean isCheck, String asureSelf,String checkID) {
		// Same flow as verifyInsuredInfo, including the adult check on the holder. Only the
		// insured age windows differ, and checkID is not logged.
		boolean isComplete = ShortCodeValidator.isNotEmpty(productId, productNum, insurerName, cardNumber, phoneNumber, email,assurePhone,assureName,assureCardNumber);
		Date insurerBirthDate = DateUtils.addYearsAndDays(DateUtils.parseBirthdayFromIdCard(cardNumber),
				18,0);
		Date assureBirthDate = DateUtils.parseBirthdayFromIdCard(assureCardNumber);
		//checkID为"0"时被保人的年龄区间
		Date assureStartDate = DateUtils.addYearsAndDays(assureBirthDate,0 , 58);
		Date assureEndDate = DateUtils.addYearsAndDays(assureBirthDate,7 , 0);
		//checkID为"1"时被保人的年龄区间
		Date assureOtherStartDate = DateUtils.addYearsAndDays(assureBirthDate,7 , 0);
		Date assureOtherEndDate = DateUtils.addYearsAndDays(assureBirthDate,18 , 0);
		//系统当前时间
		int year = Integer.parseInt(DateUtils.getCurrentDateTime().substring(0, 4));
		int month = Integer.parseInt(DateUtils.getCurrentDateTime().substring(5, 7));
		int day = Integer.parseInt(DateUtils.getCurrentDateTime().substring(8,10));
		Date currentDate = new Date(year - 1900, month - 1, day);
		if (insurerName != null && !insurerName.isEmpty()) {
			if (cardNumber != null && !cardNumber.isEmpty()) {
				if (phoneNumber != null && !phoneNumber.isEmpty()) {
					if (email != null && !email.isEmpty()) {
						if (isComplete && isCheck) {
							if (validateFields(insurerName, cardNumber, phoneNumber, email, assureName, assureCardNumber) && insurerBirthDate != null && assureStartDate != null && assureEndDate != null) {
								//对投保人年龄进行判断
								if (insurerBirthDate.compareTo(currentDate)==-1) {
									//判断投保人和被保人是否相同
									if("1".equals(asureSelf)) {
										//若被保人和被保人相同
										if(insurerName.equals(assureName)) {
											if(cardNumber.equals(assureCardNumber)){
												//对被保人周岁进行判断
												if("0".equals(checkID)){
													if(assureStartDate.compareTo(currentDate)==-1&&assureEndDate.compareTo(currentDate)==1) {
														view.toPostOrder();
													}else {
														view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_age_range));
													}
												}else if("1".equals(checkID)){
													if(assureOtherStartDate.compareTo(currentDate)==-1&&assureOtherEndDate.compareTo(currentDate)==1) {
														view.toPostOrder();
													}else {
														view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_age_range));
													}
												}
											}else {
												view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_same_assurer_lesence));
											}
										}else {
											view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_same_assurer_name));
										}
									}else {
										if("0".equals(checkID)){
											if ( assureStartDate.compareTo(currentDate)==-1&& assureEndDate.compareTo(currentDate)==1) {
												view.toPostOrder();
											}else {
												view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_age_range));
											}
										}else if("1".equals(checkID)){
											if (assureOtherStartDate.compareTo(currentDate)==-1 && assureOtherEndDate.compareTo(currentDate)==1) {
												view.toPostOrder();
											}else {
												view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_age_range));
											}
										}
									}
								} else {
									view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_min18));
								}
							}
						}else if (isComplete && !isCheck) {
							view.showMsg(App.getInstance().getResources().getString(R.string.toast_please_to_read_know));
						} else {
							view.showMsg("请将信息填完整");
						}
					} else {
						view.showMsg("请填写投保人的邮箱");
					}
				} else {
					view.showMsg("请填写投保人的手机号");
				}
			} else {
				view.showMsg("请填写投保人的证件号");
			}
		} else {
			view.showMsg("请填写投保人的姓名");
		}
	}

	/**
	 *	 校验投被保人信息（填写被保人信息单独校验）
	 * @param productId
	 * @param productNum
	 * @param insurerName
	 * @param cardNumber
	 * @param phoneNumber
	 * @param email
	 * @param assurePhone
	 * @param assureName
	 * @param assureCardNumber
	 * @param isCheck
	 * @param asureSelf
	 * @param checkID
	 */
	public void verifyAdultInsured(String productId, String productNum, String insurerName, String cardNumber, String phoneNumber, String email, String assurePhone, String assureName, String assureCardNumber,boolean isCheck, String asureSelf,String checkID) {
		// checkID takes part only in this completeness check. The age window below is the same
		// whatever its value.
		boolean isComplete = ShortCodeValidator.isNotEmpty(productId, productNum, insurerName, cardNumber, phoneNumber, email,assurePhone,assureName,assureCardNumber,checkID);
		Date insurerBirthDate = DateUtils.addYearsAndDays(DateUtils.parseBirthdayFromIdCard(cardNumber),
				18,0);
		Date assureBirthDate = DateUtils.parseBirthdayFromIdCard(assureCardNumber);
		// The insured window runs from the 18th birthday up to before the 56th, with no checkID
		// split. A 30-year-old passes, and a 56-year-old fails.
		Date assureStartDate = DateUtils.addYearsAndDays(assureBirthDate,18 , 0);//被保人起始日期
		Date assureEndDate = DateUtils.addYearsAndDays(assureBirthDate,56 , 0);//被保人结束日期
		//系统当前时间
		int year = Integer.parseInt(DateUtils.getCurrentDateTime().substring(0, 4));
		int month = Integer.parseInt(DateUtils.getCurrentDateTime().substring(5, 7));
		int day = Integer.parseInt(DateUtils.getCurrentDateTime().substring(8,10));
		Date currentDate = new Date(year - 1900, month - 1, day);
		if (insurerName != null && !insurerName.isEmpty()) {
			if (cardNumber != null && !cardNumber.isEmpty()) {
				if (phoneNumber != null && !phoneNumber.isEmpty()) {
					if (email != null && !email.isEmpty()) {
						if (isComplete && isCheck) {
							if (validateFields(insurerName, cardNumber, phoneNumber, email, assureName, assureCardNumber) && insurerBirthDate != null && assureStartDate != null && assureEndDate != null) {
								//对投保人年龄进行判断
								if (insurerBirthDate.compareTo(currentDate)==-1) {
									//判断投保人和被保人是否相同
									if("1".equals(asureSelf)) {
										//若被保人和被保人相同
										if(insurerName.equals(assureName)) {
											if(cardNumber.equals(assureCardNumber)){
												if(assureStartDate.compareTo(currentDate)==-1&&assureEndDate.compareTo(currentDate)==1) {
													view.toPostOrder();
												}else {
													view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_age_range));
												}
											}else {
												view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_same_assurer_lesence));
											}
										}else {
											view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_same_assurer_name));
										}
									}else {
										if ( assureStartDate.compareTo(currentDate)==-1&& assureEndDate.compareTo(currentDate)==1) {
											view.toPostOrder();
										}else {
											view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_age_range));
										}
									}
								} else {
									view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_min18));
								}
							}
						}else if (isComplete && !isCheck) {
							view.showMsg(App.getInstance().getResources().getString(R.string.toast_please_to_read_know));
						} else {
							view.showMsg("请将信息填完整");
						}
					} else {
						view.showMsg("请填写投保人的邮箱");
					}
				} else {
					view.showMsg("请填写投保人的手机号");
				}
			} else {
				view.showMsg("请填写投保人的证件号");
			}
		} else {
			view.showMsg("请填写投保人的姓名");
		}
	}

	/**
	 *	 校验投被保人信息（填写被保人信息单独校验）
	 * @param productId
	 * @param productNum
	 * @param insurerName
	 * @param cardNumber
	 * @param phoneNumber
	 * @param email
	 * @param assurePhone
	 * @param assureName
	 * @param assureCardNumber
	 * @param isCheck
	 * @param asureSelf
	 */
	public void verifyInsuredAge(String productId, String productNum, String insurerName, String cardNumber, String phoneNumber, String email, String assurePhone, String assureName, String assureCardNumber,boolean isCheck, String asureSelf) {
		// Takes no checkID. Otherwise the flow matches verifyAdultInsured, with a different
		// insured window.
		boolean isComplete = ShortCodeValidator.isNotEmpty(productId, productNum, insurerName, cardNumber, phoneNumber, email,assurePhone,assureName,assureCardNumber);
		Date insurerBirthDate = DateUtils.addYearsAndDays(DateUtils.parseBirthdayFromIdCard(cardNumber),
				18,0);
		Date assureBirthDate = DateUtils.parseBirthdayFromIdCard(assureCardNumber);
		// The insured window runs from 28 days after birth up to before the 18th birthday.
		// Example: a 20-day-old fails, because birth + 28 days is still after today, while a
		// 17-year-old passes.
		Date assureStartDate = DateUtils.addYearsAndDays(assureBirthDate,0 , 28);//被保人起始日期
		Date assureEndDate = DateUtils.addYearsAndDays(assureBirthDate,18 , 0);//被保人结束年龄
		//系统当前时间
		int year = Integer.parseInt(DateUtils.getCurrentDateTime().substring(0, 4));
		int month = Integer.parseInt(DateUtils.getCurrentDateTime().substring(5, 7));
		int day = Integer.parseInt(DateUtils.getCurrentDateTime().substring(8,10));
		Date currentDate = new Date(year - 1900, month - 1, day);
		if (insurerName != null && !insurerName.isEmpty()) {
			if (cardNumber != null && !cardNumber.isEmpty()) {
				if (phoneNumber != null && !phoneNumber.isEmpty()) {
					if (email != null && !email.isEmpty()) {
						if (isComplete && isCheck) {
							if (validateFields(insurerName, cardNumber, phoneNumber, email, assureName, assureCardNumber) && insurerBirthDate != null && assureStartDate != null && assureEndDate != null) {
								//对投保人年龄进行判断
								if (insurerBirthDate.compareTo(currentDate)==-1) {
									//判断投保人和被保人是否相同
									if("1".equals(asureSelf)) {
										//若被保人和被保人相同
										if(insurerName.equals(assureName)) {
											if(cardNumber.equals(assureCardNumber)){
												if(assureStartDate.compareTo(currentDate)==-1&&assureEndDate.compareTo(currentDate)==1) {
													view.toPostOrder();
												}else {
													view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_age_range));
												}
											}else {
												view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_same_assurer_lesence));
											}
										}else {
											view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_same_assurer_name));
										}
									}else {
										if ( assureStartDate.compareTo(currentDate)==-1&& assureEndDate.compareTo(currentDate)==1) {
											view.toPostOrder();
										}else {
											view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_age_range));
										}
									}
								} else {
									view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_min18));
								}
							}
						}else if (isComplete && !isCheck) {
							view.showMsg(App.getInstance().getResources().getString(R.string.toast_please_to_read_know));
						} else {
							view.showMsg("请将信息填完整");
						}
					} else {
						view.showMsg("请填写投保人的邮箱");
					}
				} else {
					view.showMsg("请填写投保人的手机号");
				}
			} else {
				view.showMsg("请填写投保人的证件号");
			}
		} else {
			view.showMsg("请填写投保人的姓名");
		}
	}

	/**
	 * 校验投保人信息是否完整在第一页面&检验年龄在前一个页面
	 * @param productId
	 * @param productNum
	 * @param email
	 * @param phoneNumber
	 * @param cardNumber
	 * @param insurerName
	 * @param isCheck
	 */
	public void verifyInsurerAge(String productId, String productNum, String email, String phoneNumber, String cardNumber,String insurerName, boolean isCheck) {
		// Same emptiness and format sequence as verifyInsurerForm, followed by an age check on the
		// holder alone.
		boolean isComplete = ShortCodeValidator.isNotEmpty(productId, productNum,insurerName,cardNumber,phoneNumber, email);
		Date purchaseAgeFrom;
		Date purchaseAgeTo;
		//投保年龄限制
		Date birthDate = DateUtils.parseBirthdayFromIdCard(cardNumber);//身份证出生日期
		//年龄限制
		purchaseAgeFrom=DateUtils.addYearsAndDays(birthDate,18 , 0);
		purchaseAgeFrom=DateUtils.addYearsAndDays(birthDate,18 , 0);
		purchaseAgeTo=DateUtils.addYearsAndDays(birthDate,61 , 0);
		//系统当前时间
		int year=Integer.parseInt(DateUtils.getCurrentDateTime().substring(0, 4));
		int month=Integer.parseInt(DateUtils.getCurrentDateTime().substring(5, 7));
		int day=Integer.parseInt(DateUtils.getCurrentDateTime().substring(8,10));
		Date currentDate=new Date(year-1900, month-1, day);
		if (insurerName != null && !insurerName.isEmpty()) {
			if (cardNumber != null && !cardNumber.isEmpty()) {
				if (phoneNumber != null && !phoneNumber.isEmpty()) {
					if (email != null && !email.isEmpty()) {
						if (isComplete) {
							if (isCheck) {
								if (ValidationUtils.isValidName(insurerName)) {
									if (ValidationUtils.isValidIdCard(cardNumber)) {
										if (ValidationUtils.isValidPhone(phoneNumber)) {
											if (ValidationUtils.isValidEmail(email)) {
												//执行验证年龄
												if (purchaseAgeFrom!=null && purchaseAgeFrom!=null && purchaseAgeTo!=null) {
													// A holder whose 18th birthday has not strictly
													// passed gets the under-18 message. Only after that
													// is the upper bound tested, so a holder of 61 or
													// older gets the age-range message instead.
													if ( purchaseAgeFrom.compareTo(currentDate)==-1) {
														if (purchaseAgeFrom.compareTo(currentDate)==-1&& purchaseAgeTo.compareTo(currentDate)==1) {
															view.toPostOrder();
														}else {
															view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_age_range));
														}
													} else {
														view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_min18));
													}
												}
											} else {
												view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_email));
											}
										} else {
											view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_phone));
										}
									} else {
										view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_same_assurer_lesence));
									}
								} else {
									view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_same_assurer_name));
								}
							} else if (isComplete && !isCheck) {
								view.showMsg(App.getInstance().getResources().getString(R.string.toast_please_to_read_know));
							}
						} else {
							view.showMsg("请将信息填完整");
						}
					} else {
						view.showMsg("请填写投保人的邮箱");
					}
				} else {
					view.showMsg("请填写投保人的手机号");
				}
			} else {
				view.showMsg("请填写投保人的证件号");
			}
		} else {
			view.showMsg("请填写投保人的姓名");
		}
	}

	/**
	 * 校验地址信息不完整
	 * @param productId
	 * @param productNum
	 * @param insurerName
	 * @param cardNumber
	 * @param phoneNumber
	 * @param email
	 * @param assurePhone
	 * @param assureName
	 * @param assureCardNumber
	 * @param isCheck
	 * @param asureSelf
	 * @param provinceCode
	 * @param addressDetail
	 */
	public void verifyAddressInfo(String productId,String productNum,String insurerName, String cardNumber, String phoneNumber, String email,
										 String assurePhone, String assureName, String assureCardNumber,boolean isCheck, String asureSelf,String provinceCode,String addressDetail) {
		// provinceCode and addressDetail join the completeness check. Beyond that, the address has
		// only a length rule and provinceCode has no further check.
		boolean isComplete = ShortCodeValidator.isNotEmpty(productId, productNum, insurerName, cardNumber, phoneNumber, email,assurePhone,assureName,assureCardNumber,provinceCode,addressDetail);
		Date insurerBirthDate = DateUtils.addYearsAndDays(DateUtils.parseBirthdayFromIdCard(cardNumber),
				18,0);
		// For the insured person only a lower bound exists: assureStartDate is the insured
		// person's 18th birthday, and this method sets no upper age limit.
		Date assureStartDate = DateUtils.addYearsAndDays(DateUtils.parseBirthdayFromIdCard(assureCardNumber),
				18,0);
		//系统当前时间
		int year = Integer.parseInt(DateUtils.getCurrentDateTime().substring(0, 4));
		int month = Integer.parseInt(DateUtils.getCurrentDateTime().substring(5, 7));
		int day = Integer.parseInt(DateUtils.getCurrentDateTime().substring(8,10));
		Date currentDate = new Date(year - 1900, month - 1, day);
		if (insurerName != null && !insurerName.isEmpty()) {
			if (cardNumber != null && !cardNumber.isEmpty()) {
				if (phoneNumber != null && !phoneNumber.isEmpty()) {
					if (email != null && !email.isEmpty()) {
						if (isComplete && isCheck) {
							if (validateFields(insurerName, cardNumber, phoneNumber, email, assureName, assureCardNumber) && insurerBirthDate != null && assureStartDate != null) {
								//对投保人年龄进行判断
								if (insurerBirthDate.compareTo(currentDate)==-1) {
									// length() counts UTF-16 chars of any kind, so five letters or
									// digits pass as well. The address rule runs after the
									// holder's adult check and before the same-person check.
									if(addressDetail.length()>=5){
										if("1".equals(asureSelf)) {
											//若被保人和被保人相同
											if(insurerName.equals(assureName)) {
												if(cardNumber.equals(assureCardNumber)){
													if(assureStartDate.compareTo(currentDate)==-1) {
														view.toPostOrder();
													}else {
														view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_age_range));
													}
												}else {
													view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_same_assurer_lesence));
												}
											}else {
												view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_same_assurer_name));
											}
										}else {
											if (assureStartDate.compareTo(currentDate)==-1) {
												view.toPostOrder();
											}else {
												view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_age_range));
											}
										}
									}else{
										view.showMsg("详细地址至少包含5个汉字");
									}

								} else {
									view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_min18));
								}
							}
						}else if (isComplete && !isCheck) {
							// With isCheck false, a short address is reported ahead of the read
							// prompt.
							if(addressDetail.length()<5){
								view.showMsg("详细地址至少包含5个汉字");
							}else{
								view.showMsg(App.getInstance().getResources().getString(R.string.toast_please_to_read_know));
							}
						}else {
							view.showMsg("请将信息填完整");
						}
					} else {
						view.showMsg("请填写投保人的邮箱");
					}
				} else {
					view.showMsg("请填写投保人的手机号");
				}
			} else {
				view.showMsg("请填写投保人的证件号");
			}
		} else {
			view.showMsg("请填写投保人的姓名");
		}
	}

	/**
	 * 校验关系
	 * @param productId
	 * @param productNum
	 * @param insurerName
	 * @param cardNumber
	 * @param phoneNumber
	 * @param email
	 * @param assurePhone
	 * @param assureName
	 * @param assureCardNumber
	 * @param isCheck
	 * @param insurerRelation
	 * @param numApp
	 */
	public void verifyRelation(String productId, String productNum, String insurerName, String cardNumber, String phoneNumber, String email, String assurePhone, String assureName, String assureCardNumber,boolean isCheck, String insurerRelation,String numApp) {
		// insurerRelation takes the place of asureSelf. "1" triggers the same-person match below,
		// and "6" to "9" are tied to gender rules.
		boolean isComplete = ShortCodeValidator.isNotEmpty(productId, productNum, insurerName, cardNumber, phoneNumber, email,assurePhone,assureName,assureCardNumber);
		Date insurerBirthDate = DateUtils.addYearsAndDays(DateUtils.parseBirthdayFromIdCard(cardNumber),
				18,0);
		Date assureBirthDate = DateUtils.parseBirthdayFromIdCard(assureCardNumber);
		Date assureStartDate;//被保人起始日期
		Date assureEndDate;//被保人结束年龄
		// numApp picks the insured window. "0" runs from 28 days after birth to the 3rd birthday,
		// "1" from the 3rd to the 10th, and "2" from the 10th to the 18th. A null numApp throws
		// NullPointerException, because a switch on a String calls hashCode. Any other value
		// leaves both bounds null, so after the relation rules the method ends with nothing shown.
		switch (numApp) {
		case "0":
			assureStartDate=DateUtils.addYearsAndDays(assureBirthDate,0 , 28);
			assureEndDate=DateUtils.addYearsAndDays(assureBirthDate,3 , 0);
			break;
		case "1":
			assureStartDate=DateUtils.addYearsAndDays(assureBirthDate,3,0);
			assureEndDate=DateUtils.addYearsAndDays(assureBirthDate,10 , 0);
			break;
		case "2":
			assureStartDate=DateUtils.addYearsAndDays(assureBirthDate,10,0);
			assureEndDate=DateUtils.addYearsAndDays(assureBirthDate,18 , 0);
			break;
		default:
			assureStartDate=null;
			assureEndDate=null;
		}
		//系统当前时间
		int year = Integer.parseInt(DateUtils.getCurrentDateTime().substring(0, 4));
		int month = Integer.parseInt(DateUtils.getCurrentDateTime().substring(5, 7));
		int day = Integer.parseInt(DateUtils.getCurrentDateTime().substring(8,10));
		Date currentDate = new Date(year - 1900, month - 1, day);
		if (insurerName != null && !insurerName.isEmpty()) {
			if (cardNumber != null && !cardNumber.isEmpty()) {
				if (phoneNumber != null && !phoneNumber.isEmpty()) {
					if (email != null && !email.isEmpty()) {
						if (isComplete && isCheck) {
							if (validateFields(insurerName, cardNumber, phoneNumber, email, assureName, assureCardNumber)) {
								// getGenderFromIdCard returns text that is compared against "男"
								// and "女". A value that is neither never trips the relation rules
								// below.
								String insurerGender = DateUtils.getGenderFromIdCard(cardNumber);//投保人性别
								String assurerGender=DateUtils.getGenderFromIdCard(assureCardNumber);//被保人性别
								// && binds tighter than ||, so each relation code is paired with
								// its own gender test. "6" and "8" are refused for a holder whose
								// gender is "女", and "7" and "9" for "男". After that, "6" and "7"
								// need an insured person who is not "女", and "8" and "9" one who
								// is not "男". Example: relation "8" with a male holder and a
								// female insured person passes all four rules.
								if("6".equals(insurerRelation)&&"女".equals(insurerGender)||"8".equals(insurerRelation)&&"女".equals(insurerGender)) {
									view.showMsg("请选择正确的投被保人关系");
									return;
								}
								if("7".equals(insurerRelation)&&"男".equals(insurerGender)||"9".equals(insurerRelation)&&"男".equals(insurerGender)) {
									view.showMsg("请选择正确的投被保人关系");
									return;
								}
								if("6".equals(insurerRelation)||"7".equals(insurerRelation)) {
									if("女".equals(assurerGender)) {
										view.showMsg("请选择正确的投被保人关系");
										return;
									}
								}
								if("8".equals(insurerRelation)||"9".equals(insurerRelation)) {
									if("男".equals(assurerGender)) {
										view.showMsg("请选择正确的投被保人关系");
										return;
									}
								}

								// Runs after the relation rules, so a wrong relation is always
								// reported before any age problem.
								if (insurerBirthDate != null&&assureStartDate!=null&&assureEndDate!=null) {
									//对投保人年龄进行判断
									if (insurerBirthDate.compareTo(currentDate)==-1) {
										if("1".equals(insurerRelation)) {
											//若被保人和被保人相同
											if(insurerName.equals(assureName)) {
												if(cardNumber.equals(assureCardNumber)){
													//	对被保人周岁进行判断（起止日期当天均可投保）
													if ((assureStartDate.compareTo(currentDate)!=-1 && assureStartDate.compareTo(currentDate)!=0
															|| assureEndDate.compareTo(currentDate)!=1)
															&& assureEndDate.compareTo(currentDate)!=0) {
														view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_age_range));
													}else {
														view.toPostOrder();
													}
												}else {
													view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_same_assurer_lesence));
												}
											}else {
												view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_same_assurer_name));
											}
										}else if (assureStartDate!=null&&assureEndDate!=null) {
											//	对被保人周岁进行判断
											if (assureStartDate.compareTo(currentDate)==-1 && assureEndDate.compareTo(currentDate)==1) {
												view.toPostOrder();
											}else {
												view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_age_range));
											}
										}
									}else {
										view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_min18));
									}
								}
							}
						}else if (isComplete && !isCheck) {
							view.showMsg(App.getInstance().getResources().getString(R.string.toast_please_to_read_know));
						} else {
							view.showMsg("请将信息填完整");
						}
					} else {
						view.showMsg("请填写投保人的邮箱");
					}
				} else {
					view.showMsg("请填写投保人的手机号");
				}
			} else {
				view.showMsg("请填写投保人的证件号");
			}
		} else {
			view.showMsg("请填写投保人的姓名");
		}
	}

	/**
	 * 构造提交订单的参数
	 * @param userId 	用户id
	 * @param productNumber 产品编号
	 * @param productId 	产品id
	 * @param realName 真实姓名
	 * @param cardNumber 卡号
	 * @param phoneNumber	电话号码
	 * @param email			邮箱
	 * @param destination	目的地
	 * @param insuredInfo	被保险人信息
	 * @param relation 		关系
	 * @param insuredName	被保险人名称
	 * @param insuredCardNumber 被保险人身份证号
	 * @param saveContacts  1 保存 0  不保存
	 * @param price         单价
	 * @param purchases     购买数量
	 * @param totalMoney    支付金额
	 * @return 订单参数
	 */
	public android.support.v4.util.ArrayMap<String , String> buildOrderAccidentParams(String userId , String productNumber , String productId ,
								   String planId , String realName , String cardNumber, String phoneNumber , String email , String destination ,
								   String insuredInfo , String relation ,String insuredName,  String insuredCardNumber , String saveContacts,
								   String price , String purchases , String totalMoney ,
								   String beginDate , String time, String validityCityCode,String validityCity ,
								   String validityMonth , String address, String insuredSales){
		// Most arguments go in under their own names. time is stored as "endDate" and insuredSales
		// as "jobType". Null arguments become null values, except saveContacts.
		android.support.v4.util.ArrayMap<String ,String> params = new android.support.v4.util.ArrayMap<>();
		params.put("userId" ,  userId);
		params.put("productNumber" ,  productNumber);
		params.put("productId" , productId);
		params.put("planId" , planId);
		params.put("realName", realName);
		params.put("cardNumber" ,  cardNumber);
		params.put("phoneNumber" ,  phoneNumber);
		params.put("email" , email);
		params.put("destination" ,  destination);
		params.put("insuredInfo" ,  insuredInfo);
		params.put("relation" ,  relation);
		params.put("insuredName" ,  insuredName);
		params.put("insuredCardNumber" ,  insuredCardNumber);
		// String concatenation turns a null saveContacts into the text "null" rather than a null
		// value.
		params.put("saveContacts" ,  saveContacts + "");
		params.put("price" , price);
		params.put("purchases" , purchases);
		params.put("totalMoney" , totalMoney);
		params.put("beginDate" , beginDate);
		// The time argument is what the request carries as the end date.
		params.put("endDate" , time);
		params.put("validityCityCode" , validityCityCode);
		params.put("validityCity" , validityCity);
		params.put("validityMonth" , validityMonth);
		params.put("address" , address);
		// insuredSales is sent under the key "jobType".
		params.put("jobType" , insuredSales);
		return params;
	}
	/**
	 * Checks holder name, holder ID card, holder phone, holder email, insured name and insured ID
	 * card in that order. It shows the message for the first failure and returns false, and
	 * returns true only when all six pass. Callers show nothing more on false. The insured phone
	 * is not checked here.
	 */
	public  boolean validateFields(String insurerName,String insurerCardNumber,String insurerPhone,String insurerEmail,String
			assurerName,String asurerCardNumber){
		boolean isValid = false;
		if (!ValidationUtils.isValidName(insurerName)) {
			view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_assurer_name));
		} else if (!ValidationUtils.isValidIdCard(insurerCardNumber)) {
			view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_assurer_lisence));
		} else if (!ValidationUtils.isValidPhone(insurerPhone)) {
			view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_phone));
		} else if (!ValidationUtils.isValidEmail(insurerEmail)){
			view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_email));
		} else if (!ValidationUtils.isValidName(assurerName)) {
			view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_assured_name));
		} else if (!ValidationUtils.isValidIdCard(asurerCardNumber)) {
			view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_assured_lisence));
		} else {
			isValid = true;
		}
		return isValid;
	}
	/**
	 * 发布订单
	 * @param sid
	 * @param params
	 */
	public void postOrder(String sid , Map<String ,  String> params){
		// The raw Observer hands onNext an Object, so the handler casts it to ModulePostOrderV2.
		// Only the string code "10000" counts as success; any other code passes the full response
		// to postOrderFailed.
		Subscription s = dataManager.postOrder(sid , params).subscribe(new Observer() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable throwable) {
				// An error only dismisses the loading indicator. No message is shown, and neither
				// postOrderSuccess nor postOrderFailed runs.
				view.disLoadIng();
			}

			@Override
			public void onNext(Object modulePostOrder) {
				handleResult((ModulePostOrderV2) modulePostOrder);
			}

			private void handleResult(ModulePostOrderV2 modulePostOrder) {
				//订单发布成功
				if(modulePostOrder.getCode().equals("10000")){
					view.postOrderSuccess(modulePostOrder);
				}else{
					view.postOrderFailed(modulePostOrder);
				}
			}
		});
		// Added to the composite from attach, so unsubscribing that composite drops this request's
		// callbacks.
		subscriptions.add(s);
	}

	/**
	 * 获取产品编码
	 * */
	public ArrayList<String> parseCodes(String label){
		// label must be non-null. Returns the text before the first "|" of each comma-separated
		// entry: "A|x,B|y" gives [A, B]. Entries without "|" are skipped, so "A,B|y" gives [B],
		// and "" gives an empty list.
		ArrayList<String> list = new ArrayList<>();
		if(label.contains(",")){
			for(String str : label.split(",") ){
				if(str.contains("|")) {
					// The pipe is escaped because split takes a regular expression, where a bare
					// "|" matches the empty string and would split between every character.
					list.add(str.split("\\|")[0]);
				}
			}
		}else{
			if(label.contains("|")) {
				list.add(label.split("\\|")[0]);
			}
		}
		return list;
	}

	/**
	 * 获取分类名 .
	 * */
	public ArrayList<String> parseLabels(String label){
		// Returns the text after the first "|": "A|x,B|y" gives [x, y], and "A|x|z" gives [x].
		// "A|" gives an empty entry.
		ArrayList<String> list = new ArrayList<>();
		// label must be non-null. Entries without "|" are skipped exactly as in parseCodes, so the
		// two lists line up index by index for the same label.
		if(label.contains(",")){
			for(String str : label.split(",") ){
				if(str.contains("|")) {
					// The -1 limit keeps trailing empty strings. Without it, "A|" would split into
					// just [A], and index 1 would throw ArrayIndexOutOfBoundsException.
					list.add(str.split("\\|", -1)[1]);
				}
			}
		}else{
			if(label.contains("|")) {
				list.add(label.split("\\|", -1)[1]);
			}
		}
		return list;
	}

	/**获取 商城 商品订单详情*/
	public void loadOrderDetail(String sid , String orderNumber){
		// Only a response whose string code equals "10000" reaches the view. Other codes and
		// errors end without any view call, so any loading state is left as it is.
		Subscription s = dataManager.fetchMallOrderDetail(sid , orderNumber).subscribe(new Observer() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable throwable) {

			}

			@Override
			public void onNext(Object modelMallOrderDetail) {
				handleResult((ModuleMallOrderDetail) modelMallOrderDetail);
			}

			private void handleResult(ModuleMallOrderDetail modelMallOrderDetail) {
				if(modelMallOrderDetail.getCode().equals("10000")){
					view.loadOrderDetailArrived(modelMallOrderDetail);
				}
			}
		});
		subscriptions.add(s);
	}

	/**
	 * 调用 dataManager  加载用户保存的常用联系人信息
	 * @param sid
	 */
	public void loadLinkManDetail(String sid , String contactsId){
		// Sends the same request as loadAssuredLinkManDetail, but success goes to
		// loadLinkManDetailSuccess. The code is compared as a number here, unlike the string code
		// in postOrder.
		Subscription s = dataManager.fetchLinkManDetail(sid , contactsId).subscribe(new Observer() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable throwable) {

			}

			@Override
			public void onNext(Object modelLinkManDetail) {
				handleResult((ModelLinkManDetail) modelLinkManDetail);
			}

			private void handleResult(ModelLinkManDetail modelLinkManDetail) {
				if(modelLinkManDetail.getCode() == 10000){//服务端返回执行成功
					view.loadLinkManDetailSuccess(modelLinkManDetail);
				}else {
					// A non-success code only dismisses loading; an error produces no view call at
					// all.
					view.disLoadIng();
				}
			}
		});
		subscriptions.add(s);
	}

	//获取被保险人的常用联系人信息
	public void loadAssuredLinkManDetail(String sid,String contactsId){
		// Differs from loadLinkManDetail only in delivering success to
		// loadLinkManDetailSuccessAssured, the insured person's callback.
		Subscription s = dataManager.fetchLinkManDetail(sid,contactsId).subscribe(new Observer(){
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable throwable) {

			}

			@Override
			public void onNext(Object modelLinkManDetail) {
				handleResult((ModelLinkManDetail) modelLinkManDetail);
			}
			private void handleResult(ModelLinkManDetail modelLinkManDetail) {
				if(modelLinkManDetail.getCode() == 10000){//服务端返回执行成功
					view.loadLinkManDetailSuccessAssured(modelLinkManDetail);
				}else {
					view.disLoadIng();
				}
			}
		});
		subscriptions.add(s);
	}

	/**
	 * 根据姓名和证件号获取真实名字和相关信息
	 * @param sid
	 * @param userId
	 */
	public void loadRealNameInfo(String sid , String userId){
		// Loading is shown before the request. Both the result handler and onError dismiss it, so
		// every outcome that reaches the observer closes it.
		view.showLoading();
		Subscription s = dataManager.fetchRealNameInfo(sid , userId).subscribe(new Observer() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable throwable) {
				view.showMsg("网络访问失败");
				view.disLoadIng();
			}

			@Override
			public void onNext(Object beanRealInfo) {
				handleResult((BeanRealInfo) beanRealInfo);
			}

			private void handleResult(BeanRealInfo beanRealInfo) {
				view.disLoadIng();
				// Non-success codes show the server's getCodeMsg text as the toast.
				if(beanRealInfo.getCode() == 10000){
					view.getRealNameInfoSuccess(beanRealInfo);
				}else{
					view.showMsg(beanRealInfo.getCodeMsg());
				}
			}
		});
		subscriptions.add(s);
	}

	public void checkRealName(String name , String card){
		// Takes the session id from UserManager instead of a parameter. An error shows the
		// network-failure toast, while a received result triggers no view call.
		Subscription s = dataManager.fetchRealInfo(UserManager.getInstance().getSid() , name , card).subscribe(new Observer() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable throwable) {
				view.showMsg("网络访问失败");
			}

			@Override
			public void onNext(Object beanRealInfo) {
				handleResult((BeanRealInfo) beanRealInfo);
			}

			private void handleResult(BeanRealInfo beanRealInfo) {

			}
		});
		subscriptions.add(s);
	}
}
