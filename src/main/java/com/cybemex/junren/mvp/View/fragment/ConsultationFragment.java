/*
 * Toggles a single image switch. Each click on switch2 swaps its picture between two drawables and
 * flips switchState between 0 and 1. The state is held only in the field, so it starts at 0 for
 * every new fragment instance.
 */
package com.cybemex.junren.mvp.View.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.junren.R;
import com.cybemex.junren.base.BaseFragment;

public class ConsultationFragment extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.switch2)
    ImageView mIsOpen2;

    /**
     * 0 means the next click shows wzd_rg_colse, and 1 means it shows wzd_rg_open. Starting at 0,
     * the first click shows the close image and sets 1, and the second click shows the open image
     * and sets 0.
     */
    int switchState;



    @Override
    protected int getLayoutId() {
        return R.layout.consultation_fragment;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.switch2})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.switch2:
                if(switchState ==0){
                    // A new bitmap is decoded from resources on every click, rather than reusing
                    // one.
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.wzd_rg_colse);
                    mIsOpen2.setImageBitmap(bitmap);
                    switchState=1;
                } else {
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.wzd_rg_open);
                    mIsOpen2.setImageBitmap(bitmap);
                    switchState=0;
                }
                break;
            default:
                break;
        }
    }
}
