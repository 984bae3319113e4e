/*
 * Binds Otherpaynum items into item_address rows of a list adapter, showing getPname and
 * getManame. Row taps on rl_delete and rl_edit are passed to a listener set through
 * setOnAddressOperationListener, together with the row position and item.
 */
package com.zensadex.haha.adapter;

import android.content.Context;
import android.view.View;

import com.zensadex.haha.R;
import com.zensadex.haha.base.adapter.ViewHolder;
import com.zensadex.haha.base.adapter.base.CommonBaseAdapter;
import com.zensadex.haha.bean.Otherpaynum;

import java.util.List;

public class OtherPayManageAdapter extends CommonBaseAdapter<Otherpaynum> {

    private OnAddressOperationListener onAddressOperationListener;

    public OtherPayManageAdapter(Context context, List<Otherpaynum> datas) {
        super(context, datas, true);
    }

    @Override
    protected void convert(ViewHolder helper, final Otherpaynum opnum, final int position) {
        if(opnum.getPid().equals("1")){        }
        if(opnum.getPid().equals("2")){        }
        if(opnum.getPid().equals("3")){        }
        if(opnum.getPid().equals("4")){        }

        // getManame is shown in the tv_phone view, and getPname in tv_name.
        helper.setText(R.id.tv_name, opnum.getPname())
                .setText(R.id.tv_phone, opnum.getManame());
        // rl_edit is hidden on every bind, so of the two buttons wired below only rl_delete is
        // visible.
        helper.setVisible(R.id.rl_edit,false);
        // The position and item are captured at bind time. The listener is looked up on tap, so a
        // null listener makes the tap do nothing.
        helper.setOnClickListener(R.id.rl_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAddressOperationListener != null) {
                    onAddressOperationListener.onDelete(position, opnum);
                }
            }
        });
        helper.setOnClickListener(R.id.rl_edit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAddressOperationListener != null) {
                    onAddressOperationListener.onEdit(position, opnum);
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

    /**
     * Row callbacks receive the adapter position first and then the bound item.
     */
    public interface OnAddressOperationListener {
        void onDelete(int position, Otherpaynum opnum);

        void onEdit(int position, Otherpaynum opnum);

        void onDefault(int position, Otherpaynum opnum);
    }
}
