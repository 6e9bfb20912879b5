/*
 * Sets up the app's single activity. It points the shared context holder at the application
 * context and keeps the shared Bluetooth state receiver registered from onCreate to onDestroy. It
 * creates the gamepad and console view models in its own scope and adds the scan screen on first
 * creation. Key and joystick events pass through the shared input services before normal dispatch
 * goes on.
 */
package app.gamepad.main

import android.bluetooth.BluetoothAdapter
import android.content.IntentFilter
import android.os.Bundle
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.console.viewmodel.ConsoleViewModel
import app.env.AppContext
import app.gamepad.viewmodel.GamepadViewModel
import app.input.AppServices
import com.torrenia.gamepadtest.ui.scan.ScanFragment

/**
 * Shows the device-scan screen and joins the app's parts: the context holder, the Bluetooth state
 * receiver, the gamepad and console view models, and the key and joystick input.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppContext.context = applicationContext
        registerReceiver(AppServices.btStateReceiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
        val viewModels = ViewModelProvider(this)
        viewModels.get(GamepadViewModel::class.java)
        viewModels.get(ConsoleViewModel::class.java)
        // After recreation the fragment manager restores the scan screen itself, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, ScanFragment()).commit()
        }
    }

    override fun onDestroy() {
        unregisterReceiver(AppServices.btStateReceiver)
        super.onDestroy()
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        AppServices.keyInput.onKeyEvent(event)
        return super.dispatchKeyEvent(event)
    }

    override fun dispatchGenericMotionEvent(event: MotionEvent): Boolean {
        // Only joystick-source motion goes to the stick service; other motion goes straight to
        // normal dispatch.
        if (event.isFromSource(InputDevice.SOURCE_JOYSTICK)) {
            AppServices.padInput.onMotionEvent(event)
        }
        return super.dispatchGenericMotionEvent(event)
    }
}
