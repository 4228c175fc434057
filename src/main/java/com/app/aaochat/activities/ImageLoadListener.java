/*
 * Glide RequestListener that hides a loading indicator once an image load ends, for one of two
 * host screens chosen by mode. Modes 0, 1 and 2 treat the activity as ProfilePictureActivity and
 * hide pbActivityProfilePicture. Any other mode treats it as AttachmentView, hides its progressBar
 * and, on failure, also shows a "file not able for preview" toast. Every callback returns false,
 * so Glide still applies the loaded or error drawable to the target itself.
 */
package com.app.aaochat.activities;

import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.app.aaochat.BaseActivity;
import com.app.aaochat.customview.AttachmentView;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sndkcorp.aaochat.R;

public final class ImageLoadListener implements RequestListener<Drawable> {
    /**
     * The mode must match the activity's real class, or the casts below throw ClassCastException;
     * for example mode 3 with a ProfilePictureActivity fails.
     */
    public final int mode;
    public final BaseActivity activity;

    public ImageLoadListener(BaseActivity baseActivity, int mode) {
        this.mode = mode;
        this.activity = baseActivity;
    }

    /**
     * Hides the same views as onLoadFailed but shows no toast; it always returns false.
     */
    public final boolean hideProgress() {
        BaseActivity baseActivity = this.activity;
        switch (this.mode) {
            case 0:
                ((ProfilePictureActivity) baseActivity).getTAG();
                ((ProfilePictureActivity) baseActivity).getBinding().pbActivityProfilePicture.setVisibility(8);
                return false;
            case 1:
                ((ProfilePictureActivity) baseActivity).getTAG();
                ((ProfilePictureActivity) baseActivity).getBinding().pbActivityProfilePicture.setVisibility(8);
                return false;
            case 2:
                ((ProfilePictureActivity) baseActivity).getTAG();
                ((ProfilePictureActivity) baseActivity).getBinding().pbActivityProfilePicture.setVisibility(8);
                return false;
            default:
                ((AttachmentView) baseActivity).getBinding().progressBar.setVisibility(8);
                return false;
        }
    }

    @Override // com.bumptech.glide.request.RequestListener
    public final boolean onLoadFailed(GlideException glideException, Object obj, Target<Drawable> target, boolean isFirstResource) {
        BaseActivity baseActivity = this.activity;
        switch (this.mode) {
            case 0:
                ((ProfilePictureActivity) baseActivity).getTAG();
                ((ProfilePictureActivity) baseActivity).getBinding().pbActivityProfilePicture.setVisibility(8);
                return false;
            case 1:
                ((ProfilePictureActivity) baseActivity).getTAG();
                ((ProfilePictureActivity) baseActivity).getBinding().pbActivityProfilePicture.setVisibility(8);
                return false;
            case 2:
                ((ProfilePictureActivity) baseActivity).getTAG();
                ((ProfilePictureActivity) baseActivity).getBinding().pbActivityProfilePicture.setVisibility(8);
                return false;
            default:
                ((AttachmentView) baseActivity).getBinding().progressBar.setVisibility(8);
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText((AttachmentView) baseActivity, ((AttachmentView) baseActivity).getResources().getString(R.string.attachment_view_file_not_able_for_preview), 0).show();
                return false;
        }
    }

    @Override // com.bumptech.glide.request.RequestListener
    public final boolean onResourceReady(Drawable drawable, Object obj, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        switch (this.mode) {
            case 0:
                hideProgress();
                return false;
            case 1:
                hideProgress();
                return false;
            case 2:
                hideProgress();
                return false;
            default:
                hideProgress();
                return false;
        }
    }
}
