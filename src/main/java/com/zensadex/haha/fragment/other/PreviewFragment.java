/*
 * Shows one image full screen with pinch zoom. newInstance stores the URL in the arguments under
 * "preview_url", and initView reads it back and attaches the zoom handler to the image view.
 * initData starts the image load only while the host activity is alive and not finishing. It hides
 * the progress bar as soon as that call returns. Tapping the image finishes the activity. The
 * network callbacks are empty because this screen makes no requests.
 */
package com.zensadex.haha.fragment.other;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.luck.picture.lib.photoview.OnViewTapListener;
import com.luck.picture.lib.photoview.PhotoViewAttacher;
import com.zensadex.haha.R;
import com.zensadex.haha.base.BaseFragment;
import com.zensadex.haha.util.GlideLoader;

import org.json.JSONException;

public class PreviewFragment extends BaseFragment {
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    private String url;
    private PhotoViewAttacher mAttacher;

    /**
     * Use this instead of the constructor so the URL survives in the arguments bundle that
     * initView reads.
     */
    public static PreviewFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("preview_url", url);
        PreviewFragment fragment = new PreviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_preview;
    }

    @Override
    public void onSuccess(String s, int whichRequest) throws JSONException {
    }

    @Override
    protected void initView() {
        url = getArguments().getString("preview_url");
        mAttacher = new PhotoViewAttacher(ivPicture);
    }

    @Override
    protected void initData() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            GlideLoader.setImagess(getContext(), url, ivPicture);
            progressBar.setVisibility(View.GONE);
        }
        // The tap listener is set even when the load was skipped. It checks the activity again
        // before finishing it.
        mAttacher.setOnViewTapListener(new OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    public void onFailure(String s, String errorCode, int whichRequest) throws JSONException {

    }

    @Override
    public void onNetError(int whichRequest) {

    }


}
