// Stand-in for EasyImage: opens the system image picker and copies the picked image to a cache file.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class EasyImage {
    /**
     * Only the gallery source exists in this stub; EasyImage also has camera and document sources.
     */
    public enum ImageSource { GALLERY }

    public interface Callbacks {
        void onImagePickerError(Exception e, ImageSource source, int type);

        void onImagePicked(File imageFile, ImageSource source, int type);

        void onCanceled(ImageSource source, int type);
    }

    private static final int REQUEST = 0x2E1A;
    private static int lastType;

    /**
     * Does nothing here and returns no settings builder, whereas EasyImage's configuration returns
     * an object for setting options such as the images folder name.
     */
    public static void configuration(Context context) {
    }

    public static void clearConfiguration(Context context) {
    }

    public static void openGallery(Activity activity, int type) {
        lastType = type;
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST);
    }

    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, Callbacks callbacks) {
        if (requestCode != REQUEST) return;
        if (resultCode != Activity.RESULT_OK) {
            callbacks.onCanceled(ImageSource.GALLERY, lastType);
            return;
        }
        File file = null;
        try {
            Uri uri = data == null ? null : data.getData();
            if (uri == null) throw new FileNotFoundException("No image picked");
            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(activity.getContentResolver().getType(uri));
            file = File.createTempFile("picked", "." + (ext == null ? "jpg" : ext), activity.getCacheDir());
            try (InputStream in = activity.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                if (in == null) throw new FileNotFoundException(uri.toString());
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            }
        } catch (Exception e) {
            if (file != null) file.delete();
            callbacks.onImagePickerError(e, ImageSource.GALLERY, lastType);
            return;
        }
        callbacks.onImagePicked(file, ImageSource.GALLERY, lastType);
    }
}
