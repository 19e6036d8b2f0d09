// Stand-in backend: the endpoints of the Garage jobs.
package net.velrotia.standin;

class GarageRoutes {

    static void add(Backend b) {
    }
}
