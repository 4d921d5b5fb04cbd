package org.bukkit.entity;

// Stand-in for Bukkit's HumanEntity.
public class HumanEntity
{
}
