/*
 * Shows addresses for picking one while confirming an order: name, shortened phone and full
 * address line, a default tag visible only when isdefault is "1", and a checkbox mirroring each
 * Address's check flag. The adapter only reflects that flag, so the selection handler must update
 * the flags and refresh.
 */
package com.zensadex.haha.adapter;

import android.support.v7.widget.RecyclerView;

import com.zensadex.haha.R;
import com.zensadex.haha.base.BaseRecyclerViewAdapter;
import com.zensadex.haha.base.ViewHolderHelper;
import com.zensadex.haha.bean.Address;
import com.zensadex.haha.util.StringUtils;

import java.util.List;

//=========
//确认订单地址
//=========

public class ChooseAddressAdapter extends BaseRecyclerViewAdapter<Address> {

    public ChooseAddressAdapter(RecyclerView recyclerView, List<Address> dataList, int layoutId) {
        super(recyclerView, dataList, layoutId);
    }

    @Override
    public void convert(ViewHolderHelper helper, Address addr, int position) {
        helper.setText(R.id.tv_name, addr.getDaname())
                .setText(R.id.tv_phone, StringUtils.cutDownPhoneNum(addr.getDatel()))
                .setText(R.id.tv_address, addr.getPname() + " " + addr.getCname() + " " + addr.getAname() + " " + addr.getDaaddress());

        if (addr.getIsdefault().equals("1")) {
            helper.setVisible(R.id.tv_default, true);
        } else {
            helper.setVisible(R.id.tv_default, false);
        }

        // The checkbox is set on both branches so a recycled row never keeps the previous item's
        // checked state.
        if (addr.isCheck()) {
            helper.setChecked(R.id.cb_check, true);
        } else {
            helper.setChecked(R.id.cb_check, false);
        }
    }
}
