// Stand-in for the managed (C#) bodies of the Bluetooth services' threads: each keeps the thread
// that its Run ran on; no Bluetooth device is used.
package ValdaLio.Droid.Devices;

public class BluetoothServiceThread
{
    public final Thread peer;
    public Thread ranOn;

    public BluetoothServiceThread(Thread peer)
    {
        this.peer = peer;
    }

    public void Run()
    {
        ranOn = Thread.currentThread();
    }
}
