// Stand-in for ComponentFactory (Cardinal Components API), which no registry here serves.
package org.ladysnake.cca.api.v3.component;

@FunctionalInterface
public interface ComponentFactory<T, C extends Component> {
    C createComponent(T provider);
}
