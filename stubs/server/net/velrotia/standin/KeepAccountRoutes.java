// Stand-in backend: the endpoints of the KeepAccount jobs.
package net.velrotia.standin;

class KeepAccountRoutes {

    static void add(Backend b) {
    }
}
