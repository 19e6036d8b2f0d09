// Stand-in backend: the endpoints of the Order jobs.
package net.velrotia.standin;

class OrderRoutes {

    static void add(Backend b) {
    }
}
