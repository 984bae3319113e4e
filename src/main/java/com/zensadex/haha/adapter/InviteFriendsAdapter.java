/*
 * Binds MyInvite records into item_invite rows through the MultiItemRecyclerViewAdapter base, and
 * also handles a footer row in the same convert method. Both constructors pass the same
 * MultiItemTypeSupport, which returns item_invite for every position and derives the view type
 * from the record's mname. convert branches on the layout id held by the ViewHolderHelper. The
 * footer layout is handed to layoutFooterStatus, and invite rows get four fields filled from the
 * record.
 */
package com.zensadex.haha.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;

import com.zensadex.haha.R;
import com.zensadex.haha.base.MultiItemRecyclerViewAdapter;
import com.zensadex.haha.base.ViewHolderHelper;
import com.zensadex.haha.bean.Good;
import com.zensadex.haha.bean.MyInvite;
import com.zensadex.haha.inter.MultiItemTypeSupport;

import java.util.List;

public class InviteFriendsAdapter extends MultiItemRecyclerViewAdapter<MyInvite> {

    /**
     * These are the view types derived from mname: "1", "2" and "3" map to 1, 2 and 3, and any
     * other value maps to LOAD_MORE.
     */
    private static final int ONE = 1;
    private static final int TWO = 2;
    private static final int THREE = 3;
    private static final int LOAD_MORE = 4;
    private OnGoodOperationListener onGoodOperationListener = null;


    public InviteFriendsAdapter(RecyclerView recyclerView, List<MyInvite> datas) {
        super(recyclerView, datas, new MultiItemTypeSupport<MyInvite>() {
            @Override
            public int getLayoutId(int position) {
                return R.layout.item_invite;
            }

            @Override
            public int getItemViewType(int position, MyInvite myInvite) {
                // getMname must be non-null, since equals is called on it. A record whose mname is
                // "2" gets TWO, and one whose mname is "abc" gets LOAD_MORE.
                return myInvite.getMname().equals("1") ? ONE :
                        myInvite.getMname().equals("2") ? TWO :
                                myInvite.getMname().equals("3") ? THREE : LOAD_MORE;
            }
        });
    }

    public InviteFriendsAdapter(RecyclerView recyclerView, List<MyInvite> datas, int flag) {
        super(recyclerView, datas, new MultiItemTypeSupport<MyInvite>() {
            @Override
            public int getLayoutId(int position) {
                return R.layout.item_invite;
            }

            @Override
            public int getItemViewType(int position, MyInvite invite) {
                return invite.getMname().equals("1") ? ONE :
                        invite.getMname().equals("2") ? TWO :
                                invite.getMname().equals("3") ? THREE : LOAD_MORE;
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(final ViewHolderHelper helper, final MyInvite myInvite, final int position) {

        switch (helper.getLayoutId()) {
            // Footer rows are drawn by layoutFooterStatus, not from the record.
            case R.layout.abs_footer_layout:
                layoutFooterStatus(helper);
                break;
            case R.layout.item_invite:
                // Each setter returns the helper, so the calls chain: xid goes into sort_num,
                // remark into invite_num, mname into name, and mimg is loaded into iv_head.
                helper.setText(R.id.sort_num, myInvite.getXid())
                        .setText(R.id.invite_num, myInvite.getRemark())
                        .setText(R.id.name, myInvite.getMname())
                        .setImages(R.id.iv_head, myInvite.getMimg())
                ;

                break;
        }
    }

    public void setOnGoodOperationListener(OnGoodOperationListener onGoodOperationListener) {
        this.onGoodOperationListener = onGoodOperationListener;
    }


    public interface OnGoodOperationListener {
        void onResale(Good good, int position);

        void onService(Good good, int position);

        void onCollect(Good good, int position);

    }

}
