// Stand-in backend: the endpoints of the Receiving jobs.
package net.velrotia.standin;

class ReceivingRoutes {

    static void add(Backend b) {
    }
}
