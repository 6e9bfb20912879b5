/*
 * Keeps a list of devices on screen in step with Bluetooth state and the attached input devices.
 * When the view is built, the fragment registers with the shared Bluetooth state receiver and the
 * input manager, connects the RecyclerView to an adapter backed by the view model, and creates the
 * scanner. Every Bluetooth state change and every input device addition, change or removal funnels
 * into refreshDeviceList. That method copies the scanner's device info into the view model and
 * redraws the list. The two registrations made in onCreateView are undone in onDestroyView.
 */
package com.torrenia.gamepadtest.ui.scan

import android.content.Context
import android.hardware.input.InputManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.InputDevice
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gamepad.main.databinding.FragmentScanBinding
import app.input.AppServices
import app.input.BluetoothDeviceScanner
import app.input.BluetoothStateReceiver
import app.help.viewmodel.ScanDeviceAdapter
import app.gamepad.main.ui.scan.ScanViewModel

class ScanFragment : Fragment(), InputManager.InputDeviceListener,
    BluetoothStateReceiver.StateListener {

    /**
     * Obtained through ViewModelProvider scoped to this fragment, so the same instance is returned
     * when the view is rebuilt and outlives the view itself.
     */
    lateinit var scanViewModel: ScanViewModel
    lateinit var binding: FragmentScanBinding
    lateinit var theRecyclerView: RecyclerView
    lateinit var scanDeviceAdapter: ScanDeviceAdapter
    lateinit var contextLocal: Context
    /**
     * Stays null until the end of onCreateView; while it is null, refreshDeviceList does nothing
     * at all.
     */
    var scanner: BluetoothDeviceScanner? = null

    init {
        // Names of the input source types
        val inputSourceNames = HashMap<Int, String>()
        inputSourceNames[InputDevice.SOURCE_CLASS_BUTTON] = "BUTTON"
        inputSourceNames[InputDevice.SOURCE_CLASS_POINTER] = "POINTER"
        inputSourceNames[InputDevice.SOURCE_CLASS_TRACKBALL] = "TRACKBALL"
        inputSourceNames[InputDevice.SOURCE_CLASS_POSITION] = "POSITION"
        inputSourceNames[InputDevice.SOURCE_KEYBOARD] = "KEYBOARD"
        inputSourceNames[InputDevice.SOURCE_DPAD] = "DPAD"
        inputSourceNames[InputDevice.SOURCE_GAMEPAD] = "GAMEPAD"
        inputSourceNames[InputDevice.SOURCE_TOUCHSCREEN] = "TOUCHSCREEN"
        inputSourceNames[InputDevice.SOURCE_MOUSE] = "MOUSE"
        inputSourceNames[InputDevice.SOURCE_STYLUS] = "STYLUS"
        inputSourceNames[InputDevice.SOURCE_TRACKBALL] = "TRACKBALL"
        inputSourceNames[InputDevice.SOURCE_MOUSE_RELATIVE] = "MOUSE_RELATIVE"
        inputSourceNames[InputDevice.SOURCE_TOUCHPAD] = "TOUCHPAD"
        inputSourceNames[InputDevice.SOURCE_TOUCH_NAVIGATION] = "TOUCH_NAVIGATION"
        inputSourceNames[InputDevice.SOURCE_ROTARY_ENCODER] = "ROTARY_ENCODER"
        inputSourceNames[InputDevice.SOURCE_JOYSTICK] = "JOYSTICK"
        inputSourceNames[InputDevice.SOURCE_HDMI] = "HDMI"
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentScanBinding.inflate(inflater)
        binding.setLifecycleOwner(this)
        contextLocal = binding.getRoot().getContext()
        val btStateReceiver = AppServices.btStateReceiver
        btStateReceiver.registerListener(this)
        scanViewModel = ViewModelProvider(this).get<ScanViewModel>(
                ScanViewModel::class.java
        )
        binding.setScanModel(scanViewModel)
        val inputManager = contextLocal.getSystemService(
                Context.INPUT_SERVICE
        ) as InputManager
        // Passing a main-looper Handler delivers the add, change and remove callbacks on the main
        // thread, which is where the adapter may be notified of data changes.
        inputManager.registerInputDeviceListener(this, Handler(Looper.getMainLooper()))
        // Setup RecyclerView
        theRecyclerView = binding.recyclerListThing
        val linearLayoutManager = LinearLayoutManager(binding.getRoot().getContext())
        theRecyclerView.setLayoutManager(linearLayoutManager)
        theRecyclerView.setHasFixedSize(false)
        // Setup scanning
        scanDeviceAdapter = ScanDeviceAdapter(binding.getRoot().getContext(), scanViewModel, this,
                object : ScanDeviceAdapter.ScanDeviceListener {
                })
        // associate data adapter to recycler view widget
        theRecyclerView.setAdapter(scanDeviceAdapter)
        // On first creation the scanner field is still null at this point, so this call has no
        // effect; the refresh in onViewCreated is the one that first fills the list.
        refreshDeviceList()
        scanner = BluetoothDeviceScanner(binding.getRoot().getContext())
        return binding.getRoot()
    }

    /**
     *  Reload the information from the scanner and force redraw of the scan information
     */
    fun refreshDeviceList() {
        if (scanner != null) {
            // Any exception from reading device info, updating the model or notifying the adapter
            // is logged and dropped, so the list keeps showing its previous items.
            try {
                val devInfo = scanner!!.getDeviceInfo()
                scanViewModel.setItems(devInfo)
                scanDeviceAdapter.notifyDataSetChanged()
            } catch (e: Exception) {
                Log.e("ScanFragment", "Exception in Bluetooth scanning", e)
            }
        }
    }

    /**
     * Respond to a state change reported by the receiver
     */
    override fun onStateChanged(state: Int) {
        // The state value is not used; any reported change reloads the whole list from the
        // scanner.
        refreshDeviceList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        refreshDeviceList()
    }

    override fun onDestroyView() {
        // Removes this fragment from the receiver's listener collection directly, pairing with the
        // registerListener call in onCreateView, so a destroyed view no longer receives refresh
        // calls.
        AppServices.btStateReceiver.listeners.remove(this)
        (contextLocal.getSystemService(Context.INPUT_SERVICE) as InputManager).unregisterInputDeviceListener(this)
        super.onDestroyView()
    }

    /**
     * The device id is ignored here and in the two callbacks below; each event rebuilds the full
     * list from the scanner rather than updating one row.
     */
    override fun onInputDeviceAdded(deviceId: Int) {
        refreshDeviceList()
    }

    override fun onInputDeviceChanged(deviceId: Int) {
        refreshDeviceList()
    }

    override fun onInputDeviceRemoved(deviceId: Int) {
        refreshDeviceList()
    }
}
