/*
 * Binds PayAccount items into item_address rows. Each row shows getMaptname and the joined
 * getMapname and getMapid. Only the rl_edits button is left visible, and its tap sends the row
 * position and account to the listener's onEdit.
 */
package com.zensadex.haha.adapter;

import android.content.Context;
import android.view.View;

import com.zensadex.haha.R;
import com.zensadex.haha.base.adapter.ViewHolder;
import com.zensadex.haha.base.adapter.base.CommonBaseAdapter;
import com.zensadex.haha.bean.PayAccount;

import java.util.List;

public class PayManageAdapter extends CommonBaseAdapter<PayAccount> {

    private OnAddressOperationListener onAddressOperationListener;

    public PayManageAdapter(Context context, List<PayAccount> datas) {
        super(context, datas, true);
    }

    @Override
    protected void convert(ViewHolder helper, final PayAccount address, final int position) {
        // mapname and mapid are joined with no separator, so "A" and "12" display as "A12".
        helper.setText(R.id.tv_name, address.getMaptname())
                .setText(R.id.tv_phone, address.getMapname()+address.getMapid());
        // rl_delete and rl_edit are hidden on every bind, and rl_edits is shown, so a recycled row
        // never keeps the other buttons visible.
        helper.setVisible(R.id.rl_delete,false);
        helper.setVisible(R.id.rl_edit,false);
        helper.setVisible(R.id.rl_edits,true);
        // The listener field is read at tap time; if it is null, the tap does nothing.
        helper.setOnClickListener(R.id.rl_edits, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAddressOperationListener != null) {
                    onAddressOperationListener.onEdit(position, address);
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
        void onDelete(int position, PayAccount address);

        void onEdit(int position, PayAccount address);

        void onDefault(int position, PayAccount address);
    }
}
