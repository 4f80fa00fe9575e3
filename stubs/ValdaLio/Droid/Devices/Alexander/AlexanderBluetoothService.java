// Stand-in for the managed (C#) ValdaLio.Droid.Devices.Alexander.AlexanderBluetoothService:
// only its two threads, whose body is BluetoothServiceThread's.
package ValdaLio.Droid.Devices.Alexander;

import ValdaLio.Droid.Devices.BluetoothServiceThread;

public class AlexanderBluetoothService
{
    public static class BluetoothServiceConnectThread extends BluetoothServiceThread
    {
        public BluetoothServiceConnectThread(Thread peer)
        {
            super(peer);
        }
    }

    public static class BluetoothServiceConnectedThread extends BluetoothServiceThread
    {
        public BluetoothServiceConnectedThread(Thread peer)
        {
            super(peer);
        }
    }
}
