/*
 * Binds each saved address to an item_address row: name, shortened phone, a
 * province/city/area/street line, and a default marker. Taps on the default, delete and edit
 * controls become calls on one optional listener. The adapter only reports the tap with the row's
 * position and Address and never changes its own list, so the listener's owner must update the
 * data and refresh. Taps are dropped while no listener is set.
 */
package com.zensadex.haha.adapter;

import android.content.Context;
import android.view.View;

import com.zensadex.haha.R;
import com.zensadex.haha.base.adapter.ViewHolder;
import com.zensadex.haha.base.adapter.base.CommonBaseAdapter;
import com.zensadex.haha.bean.Address;
import com.zensadex.haha.util.StringUtils;

import java.util.List;

//===========
//地址条目适配器
//===========

public class AddressAdapter extends CommonBaseAdapter<Address> {

    /**
     * Single receiver for all three row actions. It is null until setOnAddressOperationListener
     * runs, and each click reads it at tap time, so a listener set after binding still gets
     * events.
     */
    private OnAddressOperationListener onAddressOperationListener;


    public AddressAdapter(Context mContext, List<Address> mDatas) {
        // The third argument, true, is passed straight to CommonBaseAdapter, which decides what it
        // means.
        super(mContext, mDatas, true);
    }

    @Override
    protected void convert(ViewHolder helper, final Address addr, final int position) {

        helper.setText(R.id.tv_name, addr.getDaname())
                .setText(R.id.tv_phone, StringUtils.cutDownPhoneNum(addr.getDatel()))
                .setText(R.id.tv_address, addr.getPname() + " " + addr.getCname() + " " + addr.getAname() + " " + addr.getDaaddress());

        // Only the exact string "1" counts as default; "0" or any other value takes the else
        // branch. getIsdefault must not return null here.
        if (addr.getIsdefault().equals("1")) {
            // The current default is disabled so it cannot be made default again, and it shows the
            // chosen icon instead of the unchosen one.
            helper.setEnabled(R.id.tv_default, false);
            helper.setDrawableStart(R.id.tv_default, R.mipmap.ic_choose);
        } else {
            helper.setEnabled(R.id.tv_default, true);
            helper.setDrawableStart(R.id.tv_default, R.mipmap.ic_choose_un);
        }

        // position and addr are captured when the row is bound, so the listener receives the
        // values from this row's last bind.
        helper.setOnClickListener(R.id.tv_default, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onAddressOperationListener != null) {
                    onAddressOperationListener.onDefault(position, addr);
                }
            }
        });
        helper.setOnClickListener(R.id.rl_delete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onAddressOperationListener != null) {
                    onAddressOperationListener.onDelete(position, addr);
                }
            }
        });
        helper.setOnClickListener(R.id.rl_edit, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onAddressOperationListener != null) {
                    onAddressOperationListener.onEdit(position, addr);
                }
            }
        });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_address;
    }

    public void setOnAddressOperationListener(OnAddressOperationListener onAddressOperationListener) {
        this.onAddressOperationListener = onAddressOperationListener;
    }

    public interface OnAddressOperationListener {
        /**
         * 设为默认
         *
         * @param position
         * @param addr
         */
        void onDefault(int position, Address addr);

        /**
         * 删除
         *
         * @param position
         * @param addr
         */
        void onDelete(int position, Address addr);

        /**
         * 编辑
         *
         * @param position
         * @param addr
         */
        void onEdit(int position, Address addr);
    }
}
