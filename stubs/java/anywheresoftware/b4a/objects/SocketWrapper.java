// Stand-in for the B4A Network library's sockets.
package anywheresoftware.b4a.objects;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.util.Collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class SocketWrapper {
	public static class ServerSocketWrapper extends AbsObjectWrapper<ServerSocket> {
		/** Binds the port (0 lets the system choose one). */
		public void Initialize(BA ba, int port, String eventName) throws IOException {
			// Ignores eventName, so no [event]_NewConnection is raised, unlike B4A's ServerSocket
			// after Listen.
			setObject(new ServerSocket(port));
		}

		private static String ipv4(NetworkInterface ni) {
			for (InetAddress a : Collections.list(ni.getInetAddresses())) {
				if (a instanceof Inet4Address && !a.isLoopbackAddress())
					return a.getHostAddress();
			}
			return null;
		}

		/** The first non-loopback IPv4 address, else 127.0.0.1. */
		public String GetMyIP() throws IOException {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				String ip = ipv4(ni);
				if (ip != null)
					return ip;
			}
			return "127.0.0.1";
		}

		/** The Wi-Fi interface's (wlan0) IPv4 address, else 127.0.0.1. */
		public String GetMyWifiIP() throws IOException {
			NetworkInterface wifi = NetworkInterface.getByName("wlan0");
			String ip = wifi == null ? null : ipv4(wifi);
			return ip == null ? "127.0.0.1" : ip;
		}

		public void Close() throws IOException {
			getObject().close();
		}
	}
}
