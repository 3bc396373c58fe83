// Stand-in for EnvType (Fabric Loader), which no registry here serves.
package net.fabricmc.api;

public enum EnvType {
    CLIENT, SERVER
}
