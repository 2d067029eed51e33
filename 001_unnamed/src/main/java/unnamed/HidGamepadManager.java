/*
 * Presents the phone to a Bluetooth host as a HID gamepad that also sends remote-key and mouse
 * reports. The constructor builds the observable state flows, a main-looper handler and a
 * bond-state receiver. update() opens an RFCOMM layout listener, asks for the HID_DEVICE profile
 * proxy through profileListener, and registers the HID app with a descriptor joined from three
 * parts. Gamepad input goes out through applyReport (report ID 1), setProfile (ID 2) and the mouse
 * methods (ID 3), each sending only when both hidDevice and hostDevice are set. unregister()
 * closes these pieces and resets the flags so update() can start again.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHidDevice;
import android.bluetooth.BluetoothHidDeviceAppSdpSettings;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothServerSocket;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

public final class HidGamepadManager {
   public static volatile HidGamepadManager instance;
   public static final SingletonLock Companion = new SingletonLock((byte)21);
   // UUID prefixes looked for among the services of each bonded device
   public static final List HOST_UUID_PREFIXES = CommonUtils.listOf(new String[]{"00001105-", "00001115-", "00001116-"});
   /**
    * When false, a failed registerApp is not retried: scheduleRegisterRetry only reports
    * REGISTERING.
    */
   public volatile boolean registered;
   public long timestamp;
   public volatile GamepadHidCallback callback;
   /**
    * Becomes the first byte of every mouse report, so it must be set before sendMouseReport is
    * called.
    */
   public boolean mouseButtonDown;
   /**
    * Profile whose ID is held in remoteReport; setProfile(p, false) clears it only when p is this
    * profile.
    */
   public RemoteKey activeProfile;
   public volatile BluetoothServerSocket layoutServerSocket;
   public BluetoothHidDevice hidDevice;
   public volatile BluetoothDevice hostDevice;
   public volatile boolean appRegistered;
   /**
    * Last gamepad report passed to sendReport; an identical new report is skipped.
    */
   public volatile byte[] lastReport;
   /**
    * Time of the last throttled send, which the 10 ms window in applyReport is measured from.
    */
   public volatile long lastReportTime;
   /**
    * Counts delayed registration retries; at 10, scheduleRegisterRetry switches to ERROR.
    */
   public int registerAttempts;
   /**
    * Set while a registerApp request is outstanding, so a second registerHidApp call does nothing.
    */
   public volatile boolean registering;
   /**
    * True only while unregister() runs unregisterApp and closeProfileProxy.
    */
   public volatile boolean unregistering;
   /**
    * Keeps a second delayed flush from being queued while one is already waiting.
    */
   public boolean reportPending;
   public final Context context;
   public final MutableFlowState stateFlow;
   public final ReadOnlyState state;
   public final MutableFlowState connectedDeviceFlow;
   public final ReadOnlyState connectedDevice;
   public final MutableFlowState infoFlow;
   public final ReadOnlyState info;
   public final MutableFlowState connectingNameFlow;
   public final ReadOnlyState connectingName;
   public final MutableFlowState connectingAddressFlow;
   public final ReadOnlyState connectingAddress;
   public final BluetoothAdapter adapter;
   /**
    * Guards reportState, so each effect and the serialization that follows it run as one step.
    */
   public final Object reportLock;
   public final ReportState reportState;
   public final Handler handler;
   public final MainExecutor executor;
   public final ProfileListener profileListener;
   public final SharedPreferences mPreferences;
   public final ManagerTask mouseReleaseTask;
   /**
    * Current payload for report ID 2; it starts at RemoteKey.DEFAULT_REPORT and is replaced by
    * setProfile.
    */
   public byte[] remoteReport;
   public final ManagerTask followUpTask;

   public HidGamepadManager(Context context) {
      super();
      this.context = context;
      // Starts in REGISTERING until update() decides the real state.
      this.stateFlow = StateFlows.create(ConnectionState.REGISTERING);
      this.state = new ReadOnlyState(this.stateFlow);
      BluetoothAdapter defaultAdapter = null;
      this.connectedDeviceFlow = StateFlows.create(null);
      this.connectedDevice = new ReadOnlyState(this.connectedDeviceFlow);
      this.infoFlow = StateFlows.create(null);
      this.info = new ReadOnlyState(this.infoFlow);
      this.connectingNameFlow = StateFlows.create(null);
      this.connectingName = new ReadOnlyState(this.connectingNameFlow);
      this.connectingAddressFlow = StateFlows.create(null);
      this.connectingAddress = new ReadOnlyState(this.connectingAddressFlow);
      // If the service is not a BluetoothManager, adapter stays null, and update() turns that into
      // UNSUPPORTED.
      Object systemService = context.getSystemService("bluetooth");
      BluetoothManager manager;
      if (systemService instanceof BluetoothManager) {
         manager = (BluetoothManager)systemService;
      } else {
         manager = null;
      }

      this.adapter = manager != null ? manager.getAdapter() : defaultAdapter;
      this.reportLock = new Object();
      ReportState initialState = new ReportState();
      // Both triggers start at -32767 rather than the default 0, so the first report already
      // carries that value.
      initialState.leftTrigger = -32767;
      initialState.rightTrigger = -32767;
      this.reportState = initialState;
      // All delayed tasks (flushes, retries, timeouts, mouse release) run on the main thread
      // through this handler, so unregister() can drop them all at once.
      this.handler = new Handler(Looper.getMainLooper());
      this.executor = new MainExecutor(this);
      this.profileListener = new ProfileListener(this);
      this.mPreferences = context.getSharedPreferences("gpad", 0);
      BondReceiver receiver = new BondReceiver(this);
      IntentFilter filter = new IntentFilter("android.bluetooth.device.action.BOND_STATE_CHANGED");
      int sdk = Build.VERSION.SDK_INT;
      // From API 33 the receiver is registered with flag 4, Context.RECEIVER_NOT_EXPORTED.
      if (sdk >= 33) {
         context.registerReceiver(receiver, filter, null, null, 4);
      } else {
         // Older releases protect the receiver with the app's own not-exported permission; if
         // neither the package name nor the op package name holds it, construction fails with a
         // RuntimeException.
         String permission = context.getApplicationContext().getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
         permissionCheck: {
            if (ReceiverPermissions.check(context, permission) != 0) {
               if (sdk >= 29) {
                  permission = context.getOpPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
                  if (ReceiverPermissions.check(context, permission) == 0) {
                     break permissionCheck;
                  }
               }

               throw new RuntimeException("Permission " + permission + " is required by your application to receive broadcasts, please add it to your manifest");
            }
         }

         context.registerReceiver(receiver, filter, permission, null);
      }

      // Kind 0 releases the mouse button; pulseMouseButton schedules it.
      this.mouseReleaseTask = new ManagerTask(this, (byte)0);
      this.remoteReport = RemoteKey.DEFAULT_REPORT;
      this.followUpTask = new ManagerTask(this, (byte)1);
   }

   /**
    * Falls back to the address when there is no name, or when reading the name throws
    * SecurityException because the connect permission is missing.
    */
   public static String getDeviceName(BluetoothDevice device) {
      try {
         String name = device.getName();
         if (name == null) {
            name = device.getAddress();
         }

         return name;
      } catch (SecurityException e) {
         return device.getAddress();
      }
   }

   /**
    * Button indices are 1-based: index 1 sets bit 0, and index 3 ORs in 0b100. A release goes to
    * ReportState.clear.
    */
   public static void setButton(ReportState state, int index, boolean pressed) {
      if (pressed) {
         state.buttons = 1 << index - 1 | state.buttons;
         return;
      }

      state.clear(index);
   }

   /**
    * Only bonded devices can be targets. An unknown address, a missing proxy, or the host that is
    * already connected leaves everything unchanged.
    */
   public final void connectToAddress(String address) {
      BluetoothHidDevice hid = this.hidDevice;
      if (hid != null) {
         try {
            BluetoothAdapter adapter = this.adapter;
            if (adapter != null) {
               Set<BluetoothDevice> bondedDevices = adapter.getBondedDevices();
               if (bondedDevices != null) {
                  BluetoothDevice device = null;
                  for (BluetoothDevice candidate : bondedDevices) {
                     if (CommonUtils.areEqual(candidate.getAddress(), address)) {
                        device = candidate;
                        break;
                     }
                  }

                  if (device == null) {
                     return;
                  }

                  BluetoothDevice current = this.hostDevice;
                  if (current != null && CommonUtils.areEqual(current.getAddress(), address)) {
                     return;
                  }

                  // The connecting flows are published before any disconnect or connect, so
                  // observers see the target at once.
                  this.connectingNameFlow.updateState(null, getDeviceName(device));
                  this.connectingAddressFlow.setValue(device.getAddress());
                  if (current != null) {
                     Log.i("HidGamepad", "switch host: " + getDeviceName(current) + " -> " + getDeviceName(device));
                     try {
                        hid.disconnect(current);
                     } catch (Throwable ignored) {
                     }

                     // With a host already connected, the new device goes to a DeferredTask 800 ms
                     // after the disconnect call instead of being connected at once.
                     this.handler.postDelayed(new DeferredTask(this, hid, device, (byte)1), 800L);
                     return;
                  }

                  this.connectDevice(hid, device);
               }
            }
         } catch (SecurityException e) {
            Log.w("HidGamepad", "connect denied", e);
            this.clearHostState();
         }
      }
   }

   // Reports are sent at most once per 10 ms; otherwise a delayed flush is posted.
   public final void applyReport(Effect effect, boolean throttle) {
      byte[] report;
      // The effect and toReport share one lock, so concurrent callers never serialize a
      // half-applied state.
      synchronized (this.reportLock) {
         effect.apply(this.reportState);
         report = this.reportState.toReport();
      }

      // An unchanged report is dropped entirely and does not move the throttle timestamp.
      if (!Arrays.equals(report, this.lastReport)) {
         if (throttle) {
            long now = SystemClock.elapsedRealtime();
            // Example: last send at 1000 ms and now 1004 ms gives wait = 6, so a flush task is
            // posted for 6 ms and calls before then return early. At 1012 ms wait is -2, so the
            // report goes out and 1012 becomes the new timestamp. Unthrottled calls send at once
            // and leave the timestamp alone.
            long wait = 10L - (now - this.lastReportTime);
            if (wait > 0L) {
               if (!this.reportPending) {
                  this.reportPending = true;
                  this.handler.postDelayed(new ManagerTask(this, (byte)2), wait);
               }

               return;
            }

            this.lastReportTime = now;
         }

         // lastReport is updated even when no host is connected, so that report is not resent
         // until the state changes.
         this.lastReport = report;
         BluetoothHidDevice hid = this.hidDevice;
         if (hid != null) {
            BluetoothDevice host = this.hostDevice;
            if (host != null) {
               try {
                  hid.sendReport(host, 1, report);
               } catch (SecurityException e) {
                  Log.w("HidGamepad", "sendReport denied", e);
               }
            }
         }
      }
   }

   public final void clearHostState() {
      this.connectingNameFlow.setValue(null);
      this.connectingAddressFlow.setValue(null);
   }

   /**
    * Clears the connecting flows when connect() returns false. In either case a ManagerTask of
    * kind 3 is posted to run 15 s later.
    */
   public final void connectDevice(BluetoothHidDevice hid, BluetoothDevice device) {
      try {
         Log.i("HidGamepad", "connect to " + getDeviceName(device));
         if (!hid.connect(device)) {
            this.clearHostState();
         }

         this.handler.postDelayed(new ManagerTask(this, (byte)3), 15000L);
      } catch (SecurityException e) {
         Log.w("HidGamepad", "connect denied", e);
         this.clearHostState();
      }

   }

   /**
    * Whether Bluetooth can serve the gamepad (an adapter, the connect permission, Bluetooth on), as
    * update() checks; MainActivity then runs GamepadService, which keeps it registered from the
    * first session on.
    */
   public final boolean isActive() {
      return this.adapter != null && this.hasConnectPermission() && this.adapter.isEnabled();
   }

   /**
    * BLUETOOTH_CONNECT is a runtime permission only from API 31 on; below that this always returns
    * true.
    */
   public final boolean hasConnectPermission() {
      return Build.VERSION.SDK_INT < 31 || Permissions.check(this.context, "android.permission.BLUETOOTH_CONNECT") == 0;
   }

   /**
    * Each failure while registered posts a BackgroundTask of kind 3 after 1 s and counts it.
    * Failures 1 to 10 raise the count from 0 to 10; the 11th finds 10 and sets ERROR without
    * posting.
    */
   public final void scheduleRegisterRetry(BluetoothHidDevice hid) {
      ConnectionState registeringState = ConnectionState.REGISTERING;
      if (!this.registered) {
         this.stateFlow.updateState(null, registeringState);
         return;
      }

      int attempts = this.registerAttempts;
      if (attempts >= 10) {
         this.stateFlow.updateState(null, ConnectionState.ERROR);
         return;
      }

      this.registerAttempts = attempts + 1;
      this.stateFlow.updateState(null, registeringState);
      this.handler.postDelayed(new BackgroundTask(this, hid, (byte)3), 1000L);
   }

   public final void registerHidApp(BluetoothHidDevice hid) {
      if (!this.appRegistered && !this.registering) {
         this.registering = true;
         byte[] gamepadDescriptor = ReportState.DESCRIPTOR;
         byte[] remoteDescriptor = RemoteKey.DESCRIPTOR;
         int remoteLength = remoteDescriptor.length;
         // Copies the gamepad descriptor into exactly 80 bytes, cutting a longer one or
         // zero-padding a shorter one, and puts the remote descriptor at offset 80. The mouse
         // descriptor is then appended after both.
         byte[] combined = Arrays.copyOf(gamepadDescriptor, 80 + remoteLength);
         System.arraycopy(remoteDescriptor, 0, combined, 80, remoteLength);
         byte[] mouseDescriptor = ReportDescriptor.BYTES;
         int combinedLength = combined.length;
         int mouseLength = mouseDescriptor.length;
         byte[] descriptor = Arrays.copyOf(combined, combinedLength + mouseLength);
         System.arraycopy(mouseDescriptor, 0, descriptor, combinedLength, mouseLength);
         // Subclass 2 is BluetoothHidDevice.SUBCLASS2_GAMEPAD.
         BluetoothHidDeviceAppSdpSettings settings = new BluetoothHidDeviceAppSdpSettings("G-Pad", "Bluetooth gamepad Acme Controls", "Acme Controls", (byte)2, descriptor);
         GamepadHidCallback hidCallback = new GamepadHidCallback(this);
         // The callback is stored before registerApp, so events delivered through executor find it
         // in place.
         this.callback = hidCallback;
         boolean registerApp;
         try {
            // Passes no QoS settings. The return value says only whether the request was sent; the
            // outcome arrives later on the callback.
            registerApp = hid.registerApp(settings, null, null, this.executor, hidCallback);
         } catch (SecurityException e) {
            Log.w("HidGamepad", "registerApp denied", e);
            registerApp = false;
         }

         Log.i("HidGamepad", "registerApp ok=" + registerApp + " attempt=" + this.registerAttempts);
         if (!registerApp) {
            // Clearing the flag on failure lets the retry reach registerApp again.
            this.registering = false;
            this.scheduleRegisterRetry(hid);
         }
      }
   }

   public final void update() {
      ConnectionState unsupported = ConnectionState.UNSUPPORTED;
      BluetoothAdapter adapter = this.adapter;
      startListener: {
         // The layout listener is opened at most once while layoutServerSocket is null. A failure
         // is logged and the state checks below still run.
         if (adapter != null && this.hasConnectPermission() && adapter.isEnabled() && this.layoutServerSocket == null) {
            BluetoothServerSocket socket;
            try {
               socket = adapter.listenUsingInsecureRfcommWithServiceRecord("G-Pad layout", LayoutService.SERVICE_UUID);
            } catch (Exception e) {
               Log.w("HidGamepad", "layout listener failed", e);
               break startListener;
            }

            this.layoutServerSocket = socket;
            // The socket is handed to a BackgroundTask on its own daemon thread, keeping that work
            // off the calling thread.
            Thread thread = new Thread(new BackgroundTask(this, socket, (byte)2), "gpad-layout");
            thread.setDaemon(true);
            thread.start();
         }
      }

      // Checks run in a fixed order: no adapter gives UNSUPPORTED, then missing permission gives
      // NEED_PERMISSION, then disabled Bluetooth gives BT_OFF. Only when all three pass does it
      // register or request the proxy.
      if (adapter == null) {
         this.stateFlow.updateState(null, unsupported);
      } else if (!this.hasConnectPermission()) {
         this.stateFlow.updateState(null, ConnectionState.NEED_PERMISSION);
      } else if (!adapter.isEnabled()) {
         this.stateFlow.updateState(null, ConnectionState.BT_OFF);
      } else {
         BluetoothHidDevice hid = this.hidDevice;
         if (hid != null) {
            if (!this.appRegistered) {
               this.registerHidApp(hid);
            }
         } else {
            this.stateFlow.updateState(null, ConnectionState.REGISTERING);

            boolean profileProxy;
            try {
               // getProfileProxy is asynchronous. It returns whether binding started, and the
               // proxy arrives through profileListener; false means the platform cannot offer the
               // HID device profile.
               profileProxy = adapter.getProfileProxy(this.context, this.profileListener, BluetoothProfile.HID_DEVICE);
            } catch (SecurityException e) {
               Log.w("HidGamepad", "getProfileProxy denied", e);
               profileProxy = false;
            }

            if (!profileProxy) {
               this.stateFlow.updateState(null, unsupported);
            }
         }
      }
   }

   /**
    * Cancels any pending release so an earlier pulse cannot cut this one short. It sends a
    * button-up and then a button-down report with no motion, so the host sees a fresh press, and
    * schedules the release 80 ms later.
    */
   public final void pulseMouseButton() {
      this.handler.removeCallbacks(this.mouseReleaseTask);
      this.mouseButtonDown = false;
      this.sendMouseReport(0, 0, 0);
      this.mouseButtonDown = true;
      this.sendMouseReport(0, 0, 0);
      this.handler.postDelayed(this.mouseReleaseTask, 80L);
   }

   // Splits large movements into steps that fit a signed byte.
   public final void sendMouseMove(int dx, int dy, int wheel) {
      // Example: dx = 300 sends steps of 127, 127 and 46. The do-while also sends one report for a
      // zero move.
      do {
         int stepX = MathUtils.clamp(dx, -127, 127);
         int stepY = MathUtils.clamp(dy, -127, 127);
         int stepWheel = MathUtils.clamp(wheel, -127, 127);
         this.sendMouseReport(stepX, stepY, stepWheel);
         dx -= stepX;
         dy -= stepY;
         wheel -= stepWheel;
      } while (dx != 0 || dy != 0 || wheel != 0);
   }

   public final void sendMouseReport(int dx, int dy, int wheel) {
      BluetoothDevice host = this.hostDevice;
      if (host != null) {
         try {
            BluetoothHidDevice hid = this.hidDevice;
            if (hid != null) {
               byte[] mouseDescriptor = ReportDescriptor.BYTES;
               // Layout is four bytes: button state, then dx, dy and wheel, each clamped to
               // -127..127.
               hid.sendReport(host, 3, new byte[]{this.mouseButtonDown ? (byte)1 : (byte)0, (byte)MathUtils.clamp(dx, -127, 127), (byte)MathUtils.clamp(dy, -127, 127), (byte)MathUtils.clamp(wheel, -127, 127)});
            }
         } catch (SecurityException e) {
            Log.w("HidGamepad", "mouse report denied", e);
         }
      }
   }

   public final void setProfile(RemoteKey profile, boolean active) {
      // Deactivating a profile that is not the active one is ignored.
      if (active || this.activeProfile == profile) {
         this.activeProfile = active ? profile : null;
         byte[] report;
         if (active) {
            short profileId = profile.profileId;
            // The profile ID is sent little-endian; 0x0123 becomes {0x23, 0x01}.
            report = new byte[]{(byte)profileId, (byte)(profileId >> 8)};
         } else {
            report = RemoteKey.DEFAULT_REPORT;
         }

         // Stored even with no host connected, so the current payload is kept.
         this.remoteReport = report;
         BluetoothDevice host = this.hostDevice;
         if (host != null) {
            try {
               BluetoothHidDevice hid = this.hidDevice;
               if (hid != null) {
                  hid.sendReport(host, 2, this.remoteReport);
               }
            } catch (SecurityException e) {
               Log.w("HidGamepad", "remote report denied", e);
            }
         }
      }

   }

   public final void unregister() {
      BluetoothServerSocket socket = this.layoutServerSocket;
      if (socket != null) {
         // The field is cleared before closing, so a later update() opens a fresh listener.
         this.layoutServerSocket = null;

         try {
            socket.close();
         } catch (Throwable ignored) {
         }
      }

      // Drops every pending flush, retry, connect timeout and mouse release posted on this
      // handler.
      this.handler.removeCallbacksAndMessages(null);
      synchronized (this.reportLock) {
         this.reportState.clear(13);
      }

      // Its flush task was just removed, so the flag must be cleared or throttled reports would
      // never be queued again.
      this.reportPending = false;
      this.unregistering = true;

      try {
         BluetoothHidDevice hid = this.hidDevice;
         if (hid != null) {
            hid.unregisterApp();
         }
      } catch (Exception ignored) {
      }

      BluetoothHidDevice hid = this.hidDevice;
      if (hid != null) {
         try {
            BluetoothAdapter adapter = this.adapter;
            if (adapter != null) {
               adapter.closeProfileProxy(BluetoothProfile.HID_DEVICE, hid);
            }
         } catch (Throwable ignored) {
         }
      }

      this.unregistering = false;
      this.hidDevice = null;
      this.hostDevice = null;
      this.appRegistered = false;
      this.registering = false;
      this.mouseButtonDown = false;
      this.connectedDeviceFlow.setValue(null);
      // Returns to REGISTERING so a later update() starts the whole sequence again.
      this.stateFlow.updateState(null, ConnectionState.REGISTERING);
   }

   /**
    * Returns one PairedDevice per bonded device, marked when any of its service UUIDs, lowercased,
    * starts with one of HOST_UUID_PREFIXES. The list is sorted through two DeviceSelectors, and a
    * SecurityException yields an empty list.
    */
   public final List getBondedDevices() {
      try {
         BluetoothAdapter adapter = this.adapter;
         Set<BluetoothDevice> bondedDevices;
         if (adapter != null) {
            bondedDevices = adapter.getBondedDevices();
         } else {
            bondedDevices = null;
         }

         Iterable devices = (Iterable)(bondedDevices == null ? EmptySetHolder.INSTANCE : bondedDevices);
         ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(devices));
         for (Object item : devices) {
            BluetoothDevice device = (BluetoothDevice)item;
            ParcelUuid[] uuids = device.getUuids();
            // getUuids() can return null when the services are not known; that counts as no
            // services.
            if (uuids == null) {
               uuids = new ParcelUuid[0];
            }

            ArrayList<String> uuidStrings = new ArrayList<>(uuids.length);
            for (ParcelUuid uuid : uuids) {
               uuidStrings.add(uuid.getUuid().toString().toLowerCase(Locale.ROOT));
            }

            boolean hasHostService = false;
            search:
            for (String uuid : uuidStrings) {
               List prefixes = HOST_UUID_PREFIXES;
               if (prefixes != null && prefixes.isEmpty()) {
                  continue;
               }

               for (Object prefix : prefixes) {
                  if (uuid.startsWith((String)prefix)) {
                     hasHostService = true;
                     break search;
                  }
               }
            }

            list.add(new PairedDevice(getDeviceName(device), Objects.requireNonNull(device.getAddress()), hasHostService));
         }

         Effect[] selectors = {new DeviceSelector((byte)28), new DeviceSelector((byte)29)};
         return ListUtils.sortedWith(list, new SelectorComparator(selectors));
      } catch (SecurityException e) {
         Log.w("HidGamepad", "bondedDevices denied", e);
         return EmptyListHolder.INSTANCE;
      }
   }
}
