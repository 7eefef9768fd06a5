// Stand-in for com.android.databinding.library.baseAdapters.DataBinderMapperImpl (data binding 3.x adapters
// library): a mapper with no layouts.
package com.android.databinding.library.baseAdapters;

import android.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
