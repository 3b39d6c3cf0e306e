package app.device;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * What identifies this device to the backend.
 */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    /** The mac address of the first network interface that has one, as "AA:BB:CC:DD:EE:FF". */
    public static String getMacAddress() {
        try {
            for (NetworkInterface network : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = network.getHardwareAddress();
                if (mac == null || mac.length == 0) continue;
                StringBuilder address = new StringBuilder();
                for (byte b : mac) address.append(address.length() > 0 ? ":" : "").append(String.format("%02X", b));
                return address.toString();
            }
        } catch (Exception e) {
            // no readable interface: the address below
        }
        return "02:00:00:00:00:00";
    }
}
