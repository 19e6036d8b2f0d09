// Stand-in backend: the endpoints of the My jobs.
package net.velrotia.standin;

class MyRoutes {

    static void add(Backend b) {
    }
}
