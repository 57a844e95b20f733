/*
 * Creates UDP sockets, receive packets and addressed send packets behind one interface, so that a
 * different implementation can be supplied.
 */
package unnamed

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketException

interface DatagramProvider {
    @Throws(SocketException::class)
    fun createSocket(): DatagramSocket

    fun createPacket(buffer: ByteArray): DatagramPacket

    fun createPacketTo(buffer: ByteArray, address: InetAddress, port: Int): DatagramPacket
}
