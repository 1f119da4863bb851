/*
 * Lists product details from a list handed in as the runtime parameter; the adapter is built with
 * this view and its context, and parseRuntimeParam is the only place that gives it items.
 */
package com.hexin.android.component.xinan;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import java.util.List;

import unnamed.ProductListAdapter;
import unnamed.RuntimeParam;
import unnamed.RuntimeParamView;

/**
 * 产品详情列表；条目（ProductItem列表）作为运行参数传入
 */
public class JDZProductDetailsXINANListView extends ListView implements RuntimeParamView
{
    private final ProductListAdapter adapter;

    public JDZProductDetailsXINANListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        adapter = new ProductListAdapter(this, context);
        setAdapter(adapter);
    }

    @Override
    public void parseRuntimeParam(RuntimeParam param)
    {
        // The value is cast to a raw List with no check of its element types.
        adapter.setItems((List) param.getValue());
    }

    @Override
    public void onForeground()
    {
    }
}
