/*
 * Binds Level entries into rows showing an image, a title, a rule line and a wear button. The
 * button's label and enabled state follow whether the level is owned and whether it is worn. The
 * type given to the constructor picks the rule line: GRADE builds it from the required level, and
 * any other type shows the level's introduce text. Taps on the button report to
 * OnLevelWearListener with the requested new worn state.
 */
package com.zensadex.haha.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zensadex.haha.R;
import com.zensadex.haha.base.BaseRecyclerViewAdapter;
import com.zensadex.haha.base.ViewHolderHelper;
import com.zensadex.haha.bean.Level;

import java.util.List;

public class LevelAdapter extends BaseRecyclerViewAdapter<Level> {

    public static final String GRADE = "1";
    public static final String LIMIT = "2";

    /**
     * Compared with GRADE in convert, so it must be non-null.
     */
    private String type;

    private OnLevelWearListener onLevelWearListener;

    public LevelAdapter(RecyclerView recyclerView, List<Level> datas, int layoutId, String type) {
        super(recyclerView, datas, layoutId);
        this.type = type;
    }

    @Override
    public void convert(ViewHolderHelper helper, final Level level, final int position) {

        helper.setLevel(R.id.iv_level, level.getDesimg())
                .setText(R.id.tv_level_name, level.getDestitle())
        ;
        // Levels not owned get a disabled button. Owned ones get an enabled button labelled 摘下
        // when worn and 佩戴 when not.
        if (level.getIshave()) {
            if (level.getIsbelt()) {
                helper.setText(R.id.tv_wear, "摘下")
                        .setEnabled(R.id.tv_wear, true)
                ;
            } else {
                helper.setText(R.id.tv_wear, "佩戴")
                        .setEnabled(R.id.tv_wear, true)
                ;
            }
        } else {
            helper.setText(R.id.tv_wear, "未获得")
                    .setEnabled(R.id.tv_wear, false)
            ;
        }

        if (type.equals(GRADE)) {
            // A deslevel of 5 gives the text 等级达到5级可获得.
            helper.setText(R.id.tv_level_rule, "等级达到" + level.getDeslevel() + "级可获得");
        } else {
            helper.setText(R.id.tv_level_rule, level.getIntroduce());
        }

        helper.setOnClickListener(R.id.tv_wear, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at tap time, so the listener may be set after rows are bound.
                if (onLevelWearListener != null) {
                    // Passes the opposite of the current worn state, so a worn level reports
                    // false.
                    onLevelWearListener.onWear(level, position, !level.getIsbelt());
                }
            }
        });

    }

    public void setOnLevelWearListener(OnLevelWearListener onLevelWearListener) {
        this.onLevelWearListener = onLevelWearListener;
    }

    public interface OnLevelWearListener {
        void onWear(Level level, int position, boolean isOn);
    }
}
