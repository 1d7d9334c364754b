package com.tormevex.yimaishop.usercenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.tormevex.host.Host;
import com.tormevex.libcomm.global.JumpConfigUtil;
import com.tormevex.yimaishop.MainActivity;
import com.tormevex.yimaishop.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test steps the user-centre tests share: opening screens as their callers do, tapping texts and playing the gallery. */
public final class CentreScreens {

    private CentreScreens() {
    }

    /** Opens a screen by the route a user-centre icon carries, and builds the activity that ARouter starts. */
    public static <T extends Activity> T route(Class<T> screen, String path) {
        JumpConfigUtil.ArouterJump("RouteNative://?controller=" + path);
        return open(screen, nextStarted(screen));
    }

    /** MainActivity on its 我的 tab. */
    public static MainActivity userTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = main.findViewById(R.id.main_tab);
        Host.idleUntil(() -> tabs.getChildCount() == 4);
        tabs.getChildAt(3).performClick();
        return main;
    }

    /** Opens a screen as a user does: MainActivity's 我的 tab, then the menu icon with the title. */
    public static <T extends Activity> T fromMenu(Class<T> screen, String title) {
        RecyclerView menu = userTab().findViewById(R.id.fwRecyclerView);
        Host.idleUntil(() -> Screens.rows(menu).contains(title));
        Screens.clickRow(menu, Screens.rows(menu).indexOf(title));
        return open(screen, nextStarted(screen));
    }

    /** The next activity of the class started in the app; what was started before it (pickers for results) is passed over. */
    public static Intent nextStarted(Class<? extends Activity> screen) {
        Intent[] found = new Intent[1];
        Host.idleUntil(() -> (found[0] = next(screen)) != null);
        return found[0];
    }

    /** True when no activity of the class was started since the last look. */
    public static boolean noneStarted(Class<? extends Activity> screen) {
        return next(screen) == null;
    }

    private static Intent next(Class<? extends Activity> screen) {
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits until the list's adapter holds count rows and they are laid out. */
    public static void waitRows(RecyclerView list, int count) {
        Host.idleUntil(() -> list.getAdapter() instanceof BaseQuickAdapter
                && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == count && list.getChildCount() >= Math.min(count, 1));
    }

    /**
     * Taps the view and runs what the tap posts: ButterKnife's click listeners take no second click until their
     * posted reset has run.
     */
    public static void tap(View view) {
        assertTrue(view.performClick());
        Host.idleUntil(() -> true);
    }

    /** Waits until no request to the stand-in is under way and the main looper has run what their answers posted. */
    public static void settle() {
        Host.idleUntil(() -> OkGo.getOkHttpClient().dispatcher().runningCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** The row view at position, scrolled into the list's window. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Host.idleUntil(() -> list.getLayoutManager().findViewByPosition(position) != null);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Taps the first view under root that shows text; fails when none does. */
    public static void click(View root, String text) {
        TextView view = find(root, text);
        assertTrue("no view shows " + text, view != null);
        view.performClick();
        Host.idleUntil(() -> true);
    }

    /** Taps text in the dialog shown last (sheets and confirmations). */
    public static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.getWindow().getDecorView(), text);
    }

    /** True when the first view under root with the text is shown. */
    public static boolean shows(View root, String text) {
        TextView view = find(root, text);
        return view != null && view.isShown();
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the toast text (an answer of the stand-in or a check of the screen). */
    public static void waitToast(String text) {
        Host.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Plays the gallery and the crop app for a picture slot: taps the slot, picks the album row of the sheet, answers
     * the gallery with a picture, writes a PNG where the crop intent asks and answers the crop.
     */
    public static void pickPicture(Activity screen, View slot) {
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult pick = openGallery(screen, slot);
        File picture = png("gallery" + System.nanoTime() + ".png", 0xFF3366CC);
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        write(new File(out.getPath()), 0xFFCC3366);
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        Host.idleUntil(() -> true);
    }

    /** Plays the gallery for a slot that reads the picked picture's file from the media store, with no crop. */
    public static void pickStoredPicture(Activity screen, View slot) {
        ShadowActivity.IntentForResult pick = openGallery(screen, slot);
        File picture = png("stored" + System.nanoTime() + ".png", 0xFF33CC66);
        Robolectric.setupContentProvider(MediaPictures.class, MediaStore.AUTHORITY).path = picture.getAbsolutePath();
        Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        Host.idleUntil(() -> true);
    }

    /** Taps the slot and its sheet's album row; the gallery that the screen starts for a result. */
    private static ShadowActivity.IntentForResult openGallery(Activity screen, View slot) {
        tap(slot);
        clickInDialog("从相册选择");
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        return pick;
    }

    /** The device's media store as the gallery leaves it: the picture picked, whose file is in _data. */
    public static class MediaPictures extends ContentProvider {
        String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** A small solid PNG in the app's files. */
    public static File png(String name, int color) {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        write(file, color);
        return file;
    }

    /** A small solid PNG at the file. */
    public static void write(File file, int color) {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
