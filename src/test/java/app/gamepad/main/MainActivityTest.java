/*
 * Starts MainActivity under Robolectric with bonded devices set on the shadow adapter, then reads
 * the scan list's laid-out rows. Besides the first listing, it checks reloads after an adapter
 * state broadcast and after an input-device change. It also checks that a destroyed screen stops
 * listening to both.
 */
package app.gamepad.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.input.InputManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.env.AppContext;
import app.input.AppServices;

import com.torrenia.gamepadtest.ui.scan.ScanFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app's start under Robolectric: the shadow Bluetooth adapter stands in for the device's.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /**
     * The shadow device needs only an address; the name is set on its shadow so that getName()
     * returns it.
     */
    private static BluetoothDevice device(String name, String address) {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(address);
        shadowOf(device).setName(name);
        return device;
    }

    private static void bond(Context context, BluetoothDevice... devices) {
        BluetoothAdapter adapter = context.getSystemService(BluetoothManager.class).getAdapter();
        // Each call replaces the whole bonded set; the LinkedHashSet keeps the given order, which
        // the row assertions rely on.
        shadowOf(adapter).setBondedDevices(new LinkedHashSet<>(Arrays.asList(devices)));
    }

    private static List<String> rows(MainActivity activity) {
        // Idling runs posted layout and live-data work first. Only children the RecyclerView has
        // laid out are read, so this gives the visible rows, not the adapter's whole list.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recycler_list_thing);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return rows;
    }

    /** The start: two bonded devices show as two rows; prints them and writes target/screen.png. */
    @Test
    public void showsBondedDevices() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        bond(context, device("Pad One", "00:11:22:33:44:01"), device("Pad Two", "00:11:22:33:44:02"));
        // setup() takes the activity through create, start, resume and visible; closing the
        // controller at the end of the try destroys it.
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            assertSame(context, AppContext.context);
            List<String> rows = rows(controller.get());
            System.out.println("screen rows: " + rows);
            assertEquals(Arrays.asList("Pad One 00:11:22:33:44:01", "Pad Two 00:11:22:33:44:02"), rows);

            View decor = controller.get().getWindow().getDecorView();
            // Native graphics mode lets the decor view draw real pixels; the view already has a
            // size because setup laid it out.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // The target directory must already exist, or FileOutputStream throws.
            File png = new File("target/screen.png");
            try (OutputStream out = new FileOutputStream(png)) {
                assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
            }
            System.out.println("screen: " + png.getAbsolutePath());
        }
    }

    @Test
    public void reloadsOnAdapterStateBroadcast() {
        Context context = RuntimeEnvironment.getApplication();
        BluetoothDevice one = device("Pad One", "00:11:22:33:44:01");
        BluetoothDevice two = device("Pad Two", "00:11:22:33:44:02");
        bond(context, one, two);
        ScanFragment fragment;
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            // The third device is bonded after the screen loaded, so the count stays at two until
            // something triggers a reload.
            bond(context, one, two, device("Pad Three", "00:11:22:33:44:03"));
            assertEquals(2, rows(controller.get()).size());
            // The broadcast goes to the receiver MainActivity registered; rows() idles the looper,
            // which delivers it.
            context.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                    .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
            assertEquals("Pad Three 00:11:22:33:44:03", rows(controller.get()).get(2));
            fragment = (ScanFragment) controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        }
        // Checked after the try block closes the activity: the fragment must have left the shared
        // receiver's listener list.
        assertFalse(AppServices.btStateReceiver.listeners.contains(fragment));
    }

    @Test
    public void reloadsOnInputDeviceChange() {
        Context context = RuntimeEnvironment.getApplication();
        bond(context, device("Pad One", "00:11:22:33:44:01"));
        // What the system's input service tells the app when device 7 (generation 1) is added.
        Object inputManager = ReflectionHelpers.callStaticMethod(
                InputManager.class.getClassLoader(), "android.hardware.input.InputManagerGlobal", "getInstance");
        ScanFragment fragment;
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            bond(context, device("Pad Two", "00:11:22:33:44:02"));
            // The ids and generations come as flat pairs. The bond call just before replaced Pad
            // One, so after the reload only Pad Two is listed.
            ReflectionHelpers.callInstanceMethod(inputManager, "onInputDevicesChanged", ReflectionHelpers.ClassParameter.from(int[].class, new int[] {7, 1}));
            assertEquals(Arrays.asList("Pad Two 00:11:22:33:44:02"), rows(controller.get()));
            fragment = (ScanFragment) controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        }
        // A closed screen no longer reloads when device 8 is added.
        bond(context, device("Pad Three", "00:11:22:33:44:03"));
        // Device 7 is listed again with the same generation, so only device 8 counts as added.
        ReflectionHelpers.callInstanceMethod(inputManager, "onInputDevicesChanged", ReflectionHelpers.ClassParameter.from(int[].class, new int[] {7, 1, 8, 1}));
        shadowOf(Looper.getMainLooper()).idle();
        // Read from the model rather than the view, since the activity is gone.
        assertEquals(Arrays.asList("Pad Two 00:11:22:33:44:02"), fragment.getScanViewModel().items.getValue());
    }
}
