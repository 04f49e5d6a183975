/*
 * Fills a FlowTagLayout with tag names taken from filter tag beans. setupTags attaches the adapter
 * and switches on multi-select, then hands off to fillTagNames. fillTagNames maps each bean to its
 * name, collects the names in order and gives the full list to the adapter once.
 */
package com.melvarel.hybx.helper;

import rx.Observer;
import rx.Observable;
import rx.functions.Func1;

import com.melvarel.hybx.data.module.ModuleAskFilterTags;
import com.melvarel.hybx.hybx_lib.widget.flow.FlowTagAdapter;
import com.melvarel.hybx.hybx_lib.widget.flow.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;

public class FlowTagHelper {

    /**
     * 适配筛选标签
     * @param flowTagLayout 标签流式布局
     * @param list 标签列表
     */
    public static void setupTags(FlowTagLayout flowTagLayout, List<ModuleAskFilterTags.TagBean.TagsBean> list, FlowTagAdapter adapter) {

        // 流式标签添加适配器
        flowTagLayout.setAdapter(adapter);
        // 设置选择模式
        flowTagLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI);
        // The adapter is attached before the names are filled, so setTags reaches an adapter that
        // the layout already observes.
        fillTagNames(list, adapter);
    }

    /**
     * 为标签列表适配适配名称
     * @param list 标签列表
     * @param adapter 标签适配器
     */
    public static void fillTagNames(List<ModuleAskFilterTags.TagBean.TagsBean> list, FlowTagAdapter adapter) {
        // Observable.from without a scheduler emits on the calling thread, so every onNext and
        // then onCompleted run before fillTagNames returns.
        final List<String> tagNames = new ArrayList<>();
        Observable.from(list).map(new Func1<ModuleAskFilterTags.TagBean.TagsBean, String>() {
            @Override
            public String call(ModuleAskFilterTags.TagBean.TagsBean tagsBean) {
                return tagsBean.getTagName();
            }
        }).subscribe(new Observer<String>() {
            @Override
            public void onCompleted() {
                // The adapter receives all the names at once, after the last element rather than
                // one tag at a time.
                adapter.setTags(tagNames);
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(String s) {
                tagNames.add(s);
            }
        });
    }
}
