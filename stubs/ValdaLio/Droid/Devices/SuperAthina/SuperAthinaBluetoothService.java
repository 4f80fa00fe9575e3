// Stand-in for the managed (C#) ValdaLio.Droid.Devices.SuperAthina.SuperAthinaBluetoothService: only the
// bodies of its two threads, each keeping the thread that it ran on; no Bluetooth device is used.
package ValdaLio.Droid.Devices.SuperAthina;

public class SuperAthinaBluetoothService
{
    public static class BluetoothServiceConnectThread
    {
        public final Thread peer;
        public Thread ranOn;

        public BluetoothServiceConnectThread(Thread peer)
        {
            this.peer = peer;
        }

        public void Run()
        {
            ranOn = Thread.currentThread();
        }
    }

    public static class BluetoothServiceConnectedThread
    {
        public final Thread peer;
        public Thread ranOn;

        public BluetoothServiceConnectedThread(Thread peer)
        {
            this.peer = peer;
        }

        public void Run()
        {
            ranOn = Thread.currentThread();
        }
    }
}
